/*
 * Handles two buttons in the accessibility-service dialogs that PreviewApplyClickListener builds,
 * with the action code picking the button. Both branches dismiss the dialog first. Action 0 then
 * writes false under KeyServiceFirstDialog in the KEY_UI_PREF_NAME preferences, and also stores
 * that SharedPreferences object in CompatHelper.prefs. Any other action asks the activity to open
 * its service settings.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import app.compat.CompatHelper;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;

public final class PreviewDialogClickListener implements View.OnClickListener {
    /**
     * Code 0 saves the preference; any other value opens the settings.
     */
    public final int action;
    public final AlertDialog dialog;
    public final PreviewApplyActivity activity;

    public PreviewDialogClickListener(AlertDialog alertDialog, PreviewApplyActivity previewApplyActivity, int action) {
        this.action = action;
        this.dialog = alertDialog;
        this.activity = previewApplyActivity;
    }

    @Override
    public final void onClick(View view) {
        PreviewApplyActivity previewApplyActivity = this.activity;
        // The AlertDialog field is read through its AppCompatDialog supertype, since only dismiss
        // is needed.
        AppCompatDialog alertDialogWrapper = this.dialog;
        switch (action) {
            case 0: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                alertDialogWrapper.dismiss();
                // Mode 0 is private to the app. The same object is shared through
                // CompatHelper.prefs, replacing whatever was stored there.
                SharedPreferences sharedPreferences = previewApplyActivity.getSharedPreferences("KEY_UI_PREF_NAME", 0);
                CompatHelper.prefs = sharedPreferences;
                // The null checks mean a missing preferences object skips the write without error,
                // with the dialog already dismissed.
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putBoolean("KeyServiceFirstDialog", false);
                }
                if (edit != null) {
                    // apply updates the in-memory values at once and writes to disk asynchronously
                    // without reporting failure, so later reads in this process see false
                    // immediately.
                    edit.apply();
                    return;
                }
                return;
            }
            default: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                alertDialogWrapper.dismiss();
                // The dialog is dismissed before the settings open, so it is not left over the
                // screen.
                previewApplyActivity.openServiceSettings();
                return;
            }
        }
    }
}
