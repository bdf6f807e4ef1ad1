/*
 * Handles clicks on the buttons of an AlertDialog shown over NewHomePagerActivity. Each click
 * clears the activity's adShown flag and dismisses the dialog. Mode 0 then also opens
 * PurchasePremiumActivity.
 */
package app.home.pager;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final NewHomePagerActivity activity;
    public final AlertDialog dialog;

    public DismissClickListener(NewHomePagerActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NewHomePagerActivity activity = this.activity;
                // The flag is cleared before dismissal in both branches, so either button resets
                // the activity's adShown state.
                activity.adShown = false;
                this.dialog.dismiss();
                // Started from the activity, not the dialog, after the dialog has been dismissed.
                activity.startActivity(new Intent(activity, PurchasePremiumActivity.class));
                return;
            }
            default: {
                this.activity.adShown = false;
                this.dialog.dismiss();
                return;
            }
        }
    }
}
