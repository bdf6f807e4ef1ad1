// Stand-in for the Google Mobile Ads SDK (not served by any registry): a rewarded interstitial. load() needs no
// server and calls back at once with the ad (or with a LoadAdError while MobileAds' test switch is on); show()
// reports showed, grants the reward (1 "reward": the app's requests name none), then dismissed; a second show of
// the same ad fails as in the SDK.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedInterstitialAd() {
    }

    /**
     * Context, ad unit ID and request are ignored here, whereas the SDK sends them to its ad
     * server to choose the ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = MobileAds.loadFailureForTesting();
        if (error != null) {
            MobileAds.reportFailure(() -> loadCallback.onAdFailedToLoad(error));
        } else {
            loadCallback.onAdLoaded(new RewardedInterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The activity is ignored here, while the SDK presents the ad over it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        MobileAds.showFullScreen(fullScreenContentCallback, shown, () -> onUserEarnedRewardListener.onUserEarnedReward(RewardItem.STAND_IN_REWARD));
        shown = true;
    }
}
