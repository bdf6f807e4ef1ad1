/*
 * Closes a dialog when a view is clicked. Every mode, 0 through 5 and any other value, ends in the
 * same dismiss call. So mode only tells instances apart and never changes what a click does.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * The dialog is passed in and held, not created here; the caller keeps ownership and may show
     * it again.
     */
    public DismissClickListener(Dialog alertDialogWrapper, int mode) {
        this.mode = mode;
        this.dialog = alertDialogWrapper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // A later click after the dialog is gone calls dismiss again, and Dialog ignores
                // that when it is not showing.
                dialog.dismiss();
                return;
            }
            case 1: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                dialog.dismiss();
                return;
            }
            case 2: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                dialog.dismiss();
                return;
            }
            case 3: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                dialog.dismiss();
                return;
            }
            case 4: {
                int defaultFlag = PreviewApplyActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 5: {
                int defaultFlag = PreviewApplyActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            default: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                dialog.dismiss();
                return;
            }
        }
    }
}
