/*
 * Handles two clicks on the app theme screen, chosen by the action code. Action 0 leaves the
 * screen and goes on to the home screen only when it was opened from a shortcut. Any other code
 * records in the settings preferences that a theme has been chosen and then opens the home screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.indexed.CommonUtils;
import kotlin.Lazy;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AppThemeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class ThemeChoiceListener implements View.OnClickListener {

    public final int action;
    public final AppThemeActivity activity;

    public ThemeChoiceListener(AppThemeActivity appThemeActivity, int i2) {
        this.action = i2;
        this.activity = appThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        AppThemeActivity appThemeActivity = activity;
        switch (action) {
            case 0:
                // From a shortcut, the screen is finished and home is started in its place;
                // otherwise a result code is set and the screen closes, returning to whatever
                // opened it.
                if (appThemeActivity.isFromShortcut) {
                    Intent intent2 = new Intent(appThemeActivity, (Class<?>) HomeActivity.class);
                    appThemeActivity.finish();
                    appThemeActivity.startActivity(intent2);
                } else {
                    Lazy lazyValue = VolumeStyleApplication.lazyValue;
                    appThemeActivity.setResult(0);
                    appThemeActivity.finish();
                }
                return;
            default:
                int i = AppThemeActivity.DEFAULT_FLAG;
                SharedPreferences prefs = appThemeActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = prefs;
                SharedPreferences.Editor editor = null;
                if (prefs != null) {
                    editor = prefs.edit();
                }
                if (editor != null) {
                    // The flag is saved with apply, so it is in memory before home starts even if
                    // the disk write finishes later.
                    editor.putBoolean("Key_is_theme_selected", true);
                }
                if (editor != null) {
                    editor.apply();
                }
                Intent intent2 = new Intent(appThemeActivity, (Class<?>) HomeActivity.class);
                // The flags change how the home activity is placed in the task; this screen itself
                // is not finished here.
                intent2.addFlags(805306368);
                appThemeActivity.startActivity(intent2);
                return;
        }
    }
}
