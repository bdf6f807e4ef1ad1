/*
 * Handles the preview screen's three click targets, chosen by an action code: customize the style
 * after an interstitial ad, apply the style, or go back. Applying checks two pieces of activity
 * state in order: whether the style is already current, and whether the accessibility service is
 * on. When the service is off, it shows one of two non-cancellable dialogs, whose buttons are
 * wired to PreviewDialogClickListener and other listeners. The customize path passes
 * PreviewApplyViewFactory type 2 to the ad manager as the callback that opens the customize
 * screen.
 */
package app.ui.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;
import app.indexed.CommonUtils;
import app.volume.panel.ClickActionListener;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;

public final class PreviewApplyClickListener implements View.OnClickListener {
    /**
     * Code 0 customizes, 1 applies, and any other value goes back.
     */
    public final int action;
    public final PreviewApplyActivity activity;

    public PreviewApplyClickListener(PreviewApplyActivity previewApplyActivity, int action) {
        this.action = action;
        this.activity = previewApplyActivity;
    }

    @Override
    public final void onClick(View view) {
        PreviewApplyActivity previewApplyActivity = this.activity;
        switch (action) {
            case 0: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                // Set before the ad call, so the flag is already true by the time the type 2
                // callback runs.
                previewApplyActivity.customizeRequested = true;
                ((AdManager) previewApplyActivity.adManager.getValue()).showInterstitial("INTERSTITIAL_PREVIEW_SCREEN", previewApplyActivity, (TextView) previewApplyActivity.getBinding().header.loadingText, new PreviewApplyViewFactory(previewApplyActivity, 2));
                return;
            }
            case 1: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                // Disabled while this branch runs and re-enabled at its end. Everything in between
                // is synchronous, so the button is enabled again once onClick returns, even while
                // a dialog is showing.
                view.setEnabled(false);
                // An already-current style only gets a toast; the service check and the apply step
                // are both skipped.
                if (previewApplyActivity.isCurrentStyle) {
                    Toast.makeText(previewApplyActivity, previewApplyActivity.getString(2131951726), 0).show();
                } else if (!previewApplyActivity.isAccessibilityServiceEnabled()) {
                    // Records that an apply was asked for while the service was off; nothing in
                    // this method clears it.
                    previewApplyActivity.applyPending = true;
                    // When serviceFirstDialog is false, the layout with a checkbox is used. When
                    // it is true, the other layout is used, whose buttons either open service
                    // settings or only dismiss.
                    if (!previewApplyActivity.serviceFirstDialog) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(previewApplyActivity);
                        // Not cancellable, so back presses and outside taps leave the dialog open,
                        // and only its buttons close it.
                        alertDialogBuilder.setCancelable(false);
                        View inflate = previewApplyActivity.getLayoutInflater().inflate(2131558496, null);
                        alertDialogBuilder.setView(inflate);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        Window window = alertDialog.getWindow();
                        if (window != null) {
                            // A ColorDrawable of 0 is fully transparent, so only the inflated
                            // layout's own background shows.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        // Shown before the button lookups; findViewById works on the inflated view
                        // regardless of that order.
                        alertDialog.show();
                        TextView textView = (TextView) inflate.findViewById(2131361795);
                        TextView textView2 = (TextView) inflate.findViewById(2131361796);
                        CheckBox checkBox = (CheckBox) inflate.findViewById(2131362074);
                        textView.setOnClickListener(new ClickActionListener(7, checkBox, alertDialog, previewApplyActivity));
                        // Action 0 dismisses the dialog and stores false under
                        // KeyServiceFirstDialog.
                        textView2.setOnClickListener(new PreviewDialogClickListener(alertDialog, previewApplyActivity, 0));
                    } else {
                        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(previewApplyActivity);
                        alertDialogBuilder2.setCancelable(false);
                        View inflate2 = previewApplyActivity.getLayoutInflater().inflate(2131558498, null);
                        alertDialogBuilder2.setView(inflate2);
                        AlertDialog alertDialog2 = alertDialogBuilder2.create();
                        Window window2 = alertDialog2.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        alertDialog2.show();
                        if (inflate2 != null) {
                            TextView textView3 = (TextView) inflate2.findViewById(2131361877);
                            if (textView3 != null) {
                                // Action 1 reaches PreviewDialogClickListener's default branch,
                                // which dismisses the dialog and opens the service settings.
                                textView3.setOnClickListener(new PreviewDialogClickListener(alertDialog2, previewApplyActivity, 1));
                            }
                        }
                        if (inflate2 != null) {
                            TextView textView4 = (TextView) inflate2.findViewById(2131362053);
                            if (textView4 != null) {
                                // This button only gets a dismiss listener, and applyPending stays
                                // set.
                                textView4.setOnClickListener(new DismissClickListener(alertDialog2, 5));
                            }
                        }
                    }
                } else {
                    // Reached only when the style is not current and the service is enabled. The
                    // success event is logged before the style is applied.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(previewApplyActivity);
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics, "homThemeApply_suces");
                    previewApplyActivity.applyAndPrompt();
                }
                view.setEnabled(true);
                return;
            }
            default: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                // Any code other than 0 and 1 behaves like the system back action.
                previewApplyActivity.onBackPressed();
                return;
            }
        }
    }
}
