/*
 * Persists on/off switches of the settings screen by writing each new checked state as a boolean
 * to shared preferences, with the key picked by index. Every write fetches the preferences from
 * the activity again and stores them into the shared static CommonUtils.settingsPrefs. It then
 * applies the edit asynchronously, so the value is visible in memory at once. The start-expanded
 * switch also removes the volume panel held in the accessibility service's static field, when
 * there is one.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.indexed.CommonUtils;

import overlay.VolumePanelOverlay;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

/**
 * Checked-change listener shared by several switches. Indexes 0-4 each set isLocked and store
 * one boolean under KEY_SETTINGS_PREF_NAME; any other index does nothing. target must be a
 * PreferencesSettingsActivity, or the cast throws ClassCastException.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // selects which switch this listener serves
    public final int index;
    /**
     * Typed as a plain KeyEvent.Callback; each case casts it to PreferencesSettingsActivity when
     * the change arrives, not at construction.
     */
    public final KeyEvent.Callback target;

    public SettingsSwitchListener(KeyEvent.Callback callback, int i) {
        this.index = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Starts null and stays null if the preferences lookup returns null, in which case nothing
        // is written.
        SharedPreferences.Editor editor = null;
        int i = this.index;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity = (PreferencesSettingsActivity) callback;
                // Every case sets this flag to true before writing; none sets it back to false.
                preferencesSettingsActivity.isLocked = true;
                SharedPreferences settingsPrefs = preferencesSettingsActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                // Overwrites the shared static on each change, so other readers of
                // CommonUtils.settingsPrefs see this instance.
                CommonUtils.settingsPrefs = settingsPrefs;
                if (settingsPrefs != null) {
                    editor = settingsPrefs.edit();
                }
                if (editor != null) {
                    // z is the switch's new state: turning the switch on stores true, off stores
                    // false.
                    editor.putBoolean("Key_vibrate_on_max", z);
                }
                if (editor != null) {
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background without reporting failure.
                    editor.apply();
                    return;
                }
                return;
            }
            case 1: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity2 = (PreferencesSettingsActivity) callback;
                preferencesSettingsActivity2.isLocked = true;
                SharedPreferences settingsPrefs2 = preferencesSettingsActivity2.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = settingsPrefs2;
                if (settingsPrefs2 != null) {
                    editor = settingsPrefs2.edit();
                }
                if (editor != null) {
                    editor.putBoolean("Key_start_expanded", z);
                }
                if (editor != null) {
                    editor.apply();
                }
                // Read from a static field of the service; when it is null there is no panel to
                // remove and only the preference changes.
                VolumePanelOverlay volumePanelOverlay = VolumeAccessibilityService.volumePanel;
                if (volumePanelOverlay != null) {
                    // The preference is applied first, so by the time the panel is removed the new
                    // value is already in memory.
                    volumePanelOverlay.removeViewSafely();
                    return;
                }
                return;
            }
            case 2: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity3 = (PreferencesSettingsActivity) callback;
                preferencesSettingsActivity3.isLocked = true;
                SharedPreferences settingsPrefs3 = preferencesSettingsActivity3.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = settingsPrefs3;
                if (settingsPrefs3 != null) {
                    editor = settingsPrefs3.edit();
                }
                if (editor != null) {
                    // Preference keys are case-sensitive, so any reader must use Key_Dim_Behind
                    // with exactly this capitalisation.
                    editor.putBoolean("Key_Dim_Behind", z);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 3: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity4 = (PreferencesSettingsActivity) callback;
                preferencesSettingsActivity4.isLocked = true;
                SharedPreferences settingsPrefs4 = preferencesSettingsActivity4.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = settingsPrefs4;
                if (settingsPrefs4 != null) {
                    editor = settingsPrefs4.edit();
                }
                if (editor != null) {
                    editor.putBoolean("Key_first_press_change_volume", z);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
            case 4: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity5 = (PreferencesSettingsActivity) callback;
                preferencesSettingsActivity5.isLocked = true;
                SharedPreferences settingsPrefs5 = preferencesSettingsActivity5.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = settingsPrefs5;
                if (settingsPrefs5 != null) {
                    editor = settingsPrefs5.edit();
                }
                if (editor != null) {
                    editor.putBoolean("Key_play_sound", z);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            }
        }
    }
}
