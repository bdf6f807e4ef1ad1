/*
 * Handles the full-screen lifecycle of a reward ad for RewardedAdManager. Variant 0 clears
 * rewardedAd, and any other variant clears interstitialAd. On dismissal it clears the shown ad and
 * requests the next one through loadAd. It then grants the reward by invoking the manager's
 * callback only when RewardEarnedListener set isPaused, and otherwise shows a toast saying the
 * reward cannot be claimed. A failure to show clears the ad and reloads without a reward or a
 * message. Clicks, impressions and the shown event are ignored.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    /**
     * 0 selects the rewardedAd field; any other value selects interstitialAd.
     */
    public final int variant;
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardedFullScreenCallback(RewardedAdManager rewardedAdManager, Activity activity, int i) {
        this.variant = i;
        this.manager = rewardedAdManager;
        this.activity = activity;
    }

    private void reservedA() {}
    private void reservedB() {}
    private void reservedC() {}
    private void reservedD() {}
    private void reservedE() {}
    private void reservedF() {}

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                RewardedAdManager rewardedAdManager = this.manager;
                // The field is cleared before loadAd runs, so the manager holds no shown ad while
                // the next one loads.
                rewardedAdManager.rewardedAd = null;
                rewardedAdManager.shouldShow = false;
                Activity activity = this.activity;
                rewardedAdManager.loadAd(activity, new RewardFlowAction(rewardedAdManager, activity, 0));
                // isPaused is reset before the callback runs, so one earned reward is granted only
                // once; a dismissal without an earned reward only shows the toast.
                if (rewardedAdManager.isPaused) {
                    rewardedAdManager.isPaused = false;
                    rewardedAdManager.callback.invoke();
                    return;
                } else {
                    Toast.makeText(activity, activity.getString(R.string.you_can_not_claim_your_reward), 0).show();
                    return;
                }
            default:
                RewardedAdManager rewardedAdManager2 = this.manager;
                rewardedAdManager2.interstitialAd = null;
                rewardedAdManager2.shouldShow = false;
                Activity activity2 = this.activity;
                // RewardFlowAction variant 2 marks this path; it behaves the same as variant 0.
                rewardedAdManager2.loadAd(activity2, new RewardFlowAction(rewardedAdManager2, activity2, 2));
                if (rewardedAdManager2.isPaused) {
                    rewardedAdManager2.isPaused = false;
                    rewardedAdManager2.callback.invoke();
                    return;
                } else {
                    Toast.makeText(activity2, activity2.getString(R.string.you_can_not_claim_your_reward), 0).show();
                    return;
                }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                RewardedAdManager rewardedAdManager = this.manager;
                rewardedAdManager.rewardedAd = null;
                rewardedAdManager.shouldShow = false;
                // No callback and no toast here: the user gets no reward, and the next ad is
                // requested.
                rewardedAdManager.loadAd(this.activity, new RewardFlowAction(rewardedAdManager, this.activity, 1));
                return;
            default:
                RewardedAdManager rewardedAdManager2 = this.manager;
                rewardedAdManager2.interstitialAd = null;
                rewardedAdManager2.shouldShow = false;
                rewardedAdManager2.loadAd(this.activity, new RewardFlowAction(rewardedAdManager2, this.activity, 3));
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
