/*
 * Handles checked changes for switches on two screens, chosen by index. Indexes 0 and 1 expect a
 * PreferencesSettingsActivity with a PanelViewHolder as holder. They persist the swipe and trigger
 * settings, then update the swipe overlay held statically by the accessibility service. Any other
 * index expects a CustomizeStylesActivity with a CustomizeStylesBinding and toggles the panel
 * stroke on the edited style, the preview adapter and the stroke controls. The two settings
 * switches drive each other: turning swipe off unchecks the trigger switch, and turning the
 * trigger on checks the swipe switch.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.Group;

import app.billing.BaseAccessibilityActivity;
import app.indexed.CommonUtils;
import app.ui.VolumePanelsAdapter;

import layouts.CustomizeStylesBinding;
import binding.PanelViewHolder;

import overlay.VolumeOverlayWindow;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // selects which switch this listener serves
    public final int index;
    /**
     * Untyped so one class serves both screens; each branch casts it, so a holder of the wrong
     * type for the index throws ClassCastException.
     */
    public final Object holder;
    /**
     * Cast per branch as well: to the settings activity for 0 and 1, to the styles activity
     * otherwise.
     */
    public final BaseAccessibilityActivity activity;

    public ToggleCheckedListener(BaseAccessibilityActivity baseAccessibilityActivity, Object obj, int i) {
        this.index = i;
        this.activity = baseAccessibilityActivity;
        this.holder = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = null;
        int i = this.index;
        Object obj = this.holder;
        BaseAccessibilityActivity baseAccessibilityActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity = (PreferencesSettingsActivity) baseAccessibilityActivity;
                preferencesSettingsActivity.isLocked = true;
                SharedPreferences settingsPrefs = preferencesSettingsActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = settingsPrefs;
                if (settingsPrefs != null) {
                    editor = settingsPrefs.edit();
                }
                if (editor != null) {
                    editor.putBoolean("Key_open_controls_on_swipe", z);
                }
                if (editor != null) {
                    editor.apply();
                }
                // When the service's overlay is null, only the preference is stored and the
                // trigger switch is left alone.
                VolumeOverlayWindow volumeOverlayWindow = VolumeAccessibilityService.swipeControls;
                if (volumeOverlayWindow != null) {
                    if (z) {
                        volumeOverlayWindow.addOrUpdateView();
                        return;
                    }
                    // without swipe controls the trigger can't stay on
                    ((PanelViewHolder) obj).showTriggerSwitch.setChecked(false);
                    // setChecked(false) fires the trigger switch's listener if it has one and its
                    // state changes, so that listener runs before removeOverlay below.
                    VolumeOverlayWindow volumeOverlayWindow2 = VolumeAccessibilityService.swipeControls;
                    if (volumeOverlayWindow2 != null) {
                        volumeOverlayWindow2.removeOverlay();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                PreferencesSettingsActivity preferencesSettingsActivity2 = (PreferencesSettingsActivity) baseAccessibilityActivity;
                preferencesSettingsActivity2.isLocked = true;
                SharedPreferences settingsPrefs2 = preferencesSettingsActivity2.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = settingsPrefs2;
                SharedPreferences.Editor triggerEditor = null;
                if (settingsPrefs2 != null) {
                    triggerEditor = settingsPrefs2.edit();
                }
                if (triggerEditor != null) {
                    triggerEditor.putBoolean("Key_show_trigger", z);
                }
                if (triggerEditor != null) {
                    triggerEditor.apply();
                }
                PanelViewHolder panelViewHolder = (PanelViewHolder) obj;
                View triggerValue = panelViewHolder.triggerSettingsLayout;
                if (z) {
                    triggerValue.setVisibility(0);
                    // Example: dimLevel 55 gives progress 30 and the text shows 60; a dimLevel
                    // below 25 gives a negative value, which the SeekBar clamps to its minimum
                    // before the text is computed.
                    panelViewHolder.triggerWidthSeekBar.setProgress(preferencesSettingsActivity2.dimLevel - 25);
                    panelViewHolder.triggerWidthText.setText(String.valueOf(panelViewHolder.triggerWidthSeekBar.getProgress() * 2));
                } else {
                    triggerValue.setVisibility(8);
                }
                // With no swipe overlay in the service, nothing more happens; the trigger
                // preference and layout visibility are already updated.
                VolumeOverlayWindow volumeOverlayWindow3 = VolumeAccessibilityService.swipeControls;
                if (volumeOverlayWindow3 != null) {
                    if (z) {
                        // showing the trigger also turns swipe controls on
                        panelViewHolder.openOnSwipeSwitch.setChecked(true);
                        // The swipe preference is written here too, since the swipe switch's own
                        // listener does not fire if that switch was already checked.
                        SharedPreferences settingsPrefs3 = preferencesSettingsActivity2.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                        CommonUtils.settingsPrefs = settingsPrefs3;
                        if (settingsPrefs3 != null) {
                            editor = settingsPrefs3.edit();
                        }
                        if (editor != null) {
                            editor.putBoolean("Key_open_controls_on_swipe", true);
                        }
                        if (editor != null) {
                            editor.apply();
                        }
                        VolumeOverlayWindow volumeOverlayWindow4 = VolumeAccessibilityService.swipeControls;
                        if (volumeOverlayWindow4 != null) {
                            volumeOverlayWindow4.addOrUpdateView();
                            return;
                        }
                        return;
                    }
                    // Turning the trigger off still calls addOrUpdateView; the swipe switch and
                    // its preference are left unchanged.
                    volumeOverlayWindow3.addOrUpdateView();
                    return;
                }
                return;
            }
            default: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                CustomizeStylesActivity customizeStylesActivity = (CustomizeStylesActivity) baseAccessibilityActivity;
                // Marks unsaved edits and enables saving before the stroke value itself changes.
                customizeStylesActivity.hasChanges = true;
                customizeStylesActivity.enableSaveButton();
                ModelStyles modelStyles = customizeStylesActivity.currentStyle;
                if (modelStyles != null) {
                    modelStyles.setPanelStroke(z);
                }
                // The stroke flag lives in three places, currentStyle, this field and the
                // adapter's styles below, and all three receive z.
                customizeStylesActivity.panelStroke = z;
                // strokeGroup holds the stroke controls; they are visible only while the stroke is
                // on.
                Group group = ((CustomizeStylesBinding) obj).strokeGroup;
                if (z) {
                    group.setVisibility(0);
                } else {
                    group.setVisibility(8);
                }
                VolumePanelsAdapter volumePanelsAdapter = customizeStylesActivity.mainAdapter;
                if (volumePanelsAdapter != null) {
                    ModelStyles modelStyles2 = volumePanelsAdapter.styles;
                    if (modelStyles2 != null) {
                        // The adapter's style is flagged as being edited before its stroke is set.
                        modelStyles2.setEditing(true);
                    }
                    if (modelStyles2 != null) {
                        modelStyles2.setPanelStroke(z);
                    }
                    // Items are notified over the full panelList range, then the whole data set;
                    // an empty panelList gives an empty range.
                    volumePanelsAdapter.notifyItemRangeChanged(0, volumePanelsAdapter.panelList.size());
                    volumePanelsAdapter.notifyDataSetChanged();
                }
                // Runs last, after the style and the adapter both hold the new stroke value.
                customizeStylesActivity.setupShortcutList();
                return;
            }
        }
    }
}
