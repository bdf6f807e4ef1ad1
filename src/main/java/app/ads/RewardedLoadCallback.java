/*
 * Receives the result of a rewarded ad request started with an activity and a completion callback.
 * On success it closes the manager's loading dialog if it is showing, resets retryCount and
 * loading, stores the ad and shows it at once through showLoaded. On failure it falls back to a
 * rewarded interstitial whose id comes from RemoteConfig under REWARDED_INTERSTITIAL_MAIN.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.functions.Function0;
import app.ads2.RemoteConfig;
import kotlin.text.StringsKt;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final Activity activity;
    public final Function0 callback;

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager, Activity activity, Function0 zeroArgFunction) {
        this.manager = rewardedAdManager;
        this.activity = activity;
        this.callback = zeroArgFunction;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdManager rewardedAdManager = this.manager;
        // loading is cleared first and set again only if the fallback request actually starts.
        rewardedAdManager.loading = false;
        rewardedAdManager.rewardedAd = null;
        Activity activity = this.activity;
        String interstitialId = RemoteConfig.getRemoteValue(activity, "REWARDED_INTERSTITIAL_MAIN");
        // A "//"-prefixed id switches the fallback off, and an interstitialAd already held also
        // skips it.
        if (interstitialId.length() <= 0 || !StringsKt.startsWith(interstitialId, "//", false)) {
            RewardedAdManager rewardedAdManager2 = this.manager;
            if (rewardedAdManager2.interstitialAd == null) {
                rewardedAdManager2.loading = true;
                AdRequest request = new AdRequest.Builder().build();
                // The fallback callback receives the manager and the activity but not this
                // object's callback.
                RewardedInterstitialAd.load(activity, interstitialId, request, new RewardedInterstitialLoadCallback(this.manager, activity));
            }
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdManager rewardedAdManager = this.manager;
        LoadingDialog dialogHelper = rewardedAdManager.getDialogHelper();
        Dialog loadingDialog = dialogHelper.dialog;
        // Only a dialog that is still showing is dismissed; dismissLoading also clears the
        // helper's reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            rewardedAdManager.getDialogHelper().dismissLoading();
        }
        rewardedAdManager.retryCount = 0;
        rewardedAdManager.loading = false;
        rewardedAdManager.rewardedAd = rewardedAd;
        rewardedAdManager.showLoaded(this.activity, this.callback);
    }
}
