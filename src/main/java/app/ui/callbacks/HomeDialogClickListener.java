/*
 * Routes clicks from the home screen and its exit dialog to one action, chosen by the mode fixed
 * at construction, so one class serves several buttons. Some modes open another screen: the
 * premium purchase screen, the style list at tab 0 or 1, or the language screen. Others only close
 * the activity's exitDialog, and two end the app's task with finishAffinity. Modes 3 and 5 first
 * log a Firebase Analytics event. Modes 5, 6 and the default also bump the shared
 * VolumeStyleApplication.lastSelectedStyle counter and set premiumActive before navigating.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class HomeDialogClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 to 6 each have a branch, and any other value takes the
     * default branch, which opens the language screen.
     */
    public final int mode;
    public final HomeActivity activity;

    public HomeDialogClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultFlag = HomeActivity.DEFAULT_FLAG;
                // Marks the home activity locked before leaving for the purchase screen. The view
                // is disabled around the startActivity call and enabled again as soon as that call
                // returns, since startActivity does not wait for the new screen.
                activity.isLocked = true;
                view.setEnabled(false);
                Intent intent = new Intent(activity, PurchasePremiumActivity.class);
                intent.putExtra("from", "fromMain");
                activity.startActivity(intent);
                view.setEnabled(true);
                return;
            case 1:
                Dialog dialog = activity.exitDialog;
                // exitDialog may be null when no exit dialog exists; the check makes such a click
                // do nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 2:
                Dialog dialog2 = activity.exitDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
            case 3:
                int defaultFlag2 = HomeActivity.DEFAULT_FLAG;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                // A null analytics instance would throw NullPointerException here, before any
                // event is logged.
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                CommonUtils.logAnalyticsEvent(analytics, "BakPres_ExitApp");
                // Finishing the task's activities comes first; the dialog, if any, is dismissed
                // afterwards in the same click.
                activity.finishAffinity();
                Dialog dialog3 = activity.exitDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return;
            case 4:
                int defaultFlag3 = HomeActivity.DEFAULT_FLAG;
                activity.finishAffinity();
                Dialog dialog4 = activity.exitDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                return;
            case 5:
                int defaultFlag4 = HomeActivity.DEFAULT_FLAG;
                FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(analytics2, "getInstance(...)");
                CommonUtils.logAnalyticsEvent(analytics2, "BakPres_TryFeatur");
                // Each tap adds one to the shared counter, so two taps raise it by two; nothing
                // here resets it.
                VolumeStyleApplication.lastSelectedStyle++;
                VolumeStyleApplication.premiumActive = true;
                // The extras mark the exit screen as the source and pass tab index 0; mode 6
                // passes 1.
                activity.startActivity(new Intent(activity, AllStylesActivity.class).putExtra("isFromExitScreen", "isFromExitScreen").putExtra("tab", 0));
                return;
            case 6:
                int defaultFlag5 = HomeActivity.DEFAULT_FLAG;
                VolumeStyleApplication.lastSelectedStyle++;
                VolumeStyleApplication.premiumActive = true;
                activity.startActivity(new Intent(activity, AllStylesActivity.class).putExtra("isFromExitScreen", "isFromExitScreen").putExtra("tab", 1));
                return;
            default:
                int defaultFlag6 = HomeActivity.DEFAULT_FLAG;
                VolumeStyleApplication.lastSelectedStyle++;
                VolumeStyleApplication.premiumActive = true;
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                return;
        }
    }
}
