/*
 * Shows and hides one blocking progress dialog: a white row with an indeterminate spinner and a
 * line of text, which the user cannot cancel with back or an outside touch. The dialog field is
 * the only state. showLoading builds and shows a dialog only while that field is null, and
 * dismissLoading dismisses the dialog and clears the field, so the next showLoading builds a fresh
 * one.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

public final class LoadingDialog {

    /**
     * Non-null from showLoading until dismissLoading; RewardedLoadCallback reads it to check
     * whether a dialog is showing.
     */
    public AlertDialog dialog;

    public final void dismissLoading() {
        AlertDialog loadingDialog = this.dialog;
        if (loadingDialog != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            this.dialog = null;
        }
    }

    public final void showLoading(Activity activity, String text) {
        // A call made while a dialog exists is ignored, so the first call's text stays on screen.
        if (this.dialog == null) {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setBackgroundColor(-1);
            // Horizontal and centred, with 30 px of padding on every side.
            linearLayout.setOrientation(0);
            linearLayout.setPadding(30, 30, 30, 30);
            linearLayout.setGravity(17);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams1.gravity = 17;
            linearLayout.setLayoutParams(layoutParams1);
            ProgressBar progressBar = new ProgressBar(activity);
            progressBar.setIndeterminate(true);
            // 30 px of right padding separates the spinner from the text.
            progressBar.setPadding(0, 0, 30, 0);
            progressBar.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams2.gravity = 17;
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTextSize(20.0f);
            textView.setLayoutParams(layoutParams2);
            linearLayout.addView(progressBar);
            linearLayout.addView(textView);
            Objects.requireNonNull(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setView(linearLayout);
            this.dialog = builder.create();
            this.dialog.setCanceledOnTouchOutside(false);
            AlertDialog loadingDialog = this.dialog;
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
            }
            AlertDialog loadingDialog2 = this.dialog;
            if (loadingDialog2 != null) {
                loadingDialog2.show();
            }
            // After show(), the window is set to wrap its content so that it hugs the row.
            AlertDialog loadingDialog3 = this.dialog;
            Window window = loadingDialog3 != null ? loadingDialog3.getWindow() : null;
            if (window != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                window.setAttributes(layoutParams);
            }
        }
    }
}
