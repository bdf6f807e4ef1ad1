/*
 * Handles the result of a rewarded interstitial load for a RewardedAdManager. On success it closes
 * the loading dialog, stores the ad, resets the retry count and calls showLoaded with the
 * manager's current callback. On failure it clears the ad and retries through manager.loadAd until
 * three failures in a row. After that, if the user had asked to see the ad, it cancels the request
 * and shows a full-screen no-ads dialog with only a cancel button.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;
import app.ui.callbacks.DismissClickListener;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardedInterstitialLoadCallback(RewardedAdManager rewardedAdManager, Activity activity) {
        this.manager = rewardedAdManager;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Counted before the check, so the third consecutive failure makes retryCount 3 and stops
        // retrying; retries happen whether or not shouldShow is set.
        this.manager.retryCount++;
        RewardedAdManager rewardedAdManager = this.manager;
        rewardedAdManager.loading = false;
        rewardedAdManager.interstitialAd = null;
        // Read from the manager because show may have replaced it after this load began.
        Function0 callback = this.manager.callback;
        Activity context = this.activity;
        // Retry up to three times, then show a dialog instead
        if (this.manager.retryCount < 3) {
            this.manager.loadAd(context, callback);
        } else if (this.manager.shouldShow) {
            RewardedAdManager rewardedAdManager2 = this.manager;
            // Cleared so that later loads neither show the loading dialog nor display the ad on
            // their own.
            rewardedAdManager2.shouldShow = false;
            Dialog loadingDialog = rewardedAdManager2.getDialogHelper().dialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                this.manager.getDialogHelper().dismissLoading();
            }
            // Any exception while building or showing the dialog is swallowed, so the failure then
            // ends with no message.
            try {
                Dialog dialog = new Dialog(context);
                // Feature 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog_premium_no_ads);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                layoutParams.copyFrom(window2.getAttributes());
                // -1 is MATCH_PARENT, so the dialog window fills the screen around the transparent
                // background.
                layoutParams.width = -1;
                layoutParams.height = -1;
                Window window3 = dialog.getWindow();
                Intrinsics.checkNotNull(window3);
                window3.setAttributes(layoutParams);
                // The views are filled after show; visibility 8 (GONE) hides the continue button,
                // leaving cancel as the only way out.
                if (!dialog.isShowing()) {
                    dialog.show();
                    ((TextView) dialog.findViewById(R.id.dProTitle)).setText(context.getString(R.string.no_ads_title));
                    ((TextView) dialog.findViewById(R.id.dProDesc)).setText(context.getString(R.string.no_ads_reward_desc));
                    ((TextView) dialog.findViewById(R.id.dProCancel)).setText(context.getString(R.string.cancel_button));
                    ((TextView) dialog.findViewById(R.id.dProCancel)).setOnClickListener(new DismissClickListener(dialog, 1));
                    ((TextView) dialog.findViewById(R.id.dProContinue)).setVisibility(8);
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        // Closes the loading dialog that loadAd or showLoaded opened while the user waited.
        Dialog loadingDialog = this.manager.getDialogHelper().dialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.manager.getDialogHelper().dismissLoading();
        }
        // Resetting gives the next run of failures another three attempts.
        this.manager.retryCount = 0;
        RewardedAdManager rewardedAdManager = this.manager;
        rewardedAdManager.loading = false;
        rewardedAdManager.interstitialAd = ad;
        Function0 callback = this.manager.callback;
        // showLoaded displays the ad only if shouldShow and showAds are set, and a held rewardedAd
        // is shown ahead of this one.
        this.manager.showLoaded(this.activity, callback);
    }
}
