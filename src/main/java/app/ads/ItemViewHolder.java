/*
 * Ties one shown interstitial back to AdManager: on dismiss or show failure it clears
 * manager.interstitialAd and runs next, and on dismiss it also asks for a new ad under adKey.
 * Clicks go to MathUtils.handleAdClick with the activity.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import helpers.MathUtils;
import kotlin.jvm.functions.Function0;

/**
 * Full-screen callback of the interstitial that AdManager.showInterstitial shows. When the ad
 * closes, or cannot be shown, the used ad is dropped and the caller's next step runs; after a close
 * the next interstitial for the same key is requested.
 */
public final class ItemViewHolder extends FullScreenContentCallback {
    public final AdManager manager;
    public final String adKey;
    public final Function0 next;
    public final Activity activity;

    public ItemViewHolder(AdManager adManager, String adKey, Function0 next, Activity activity) {
        this.manager = adManager;
        this.adKey = adKey;
        this.next = next;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        MathUtils.handleAdClick(this.activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        AdManager adManager = this.manager;
        // Cleared before next runs, so whatever next does never finds the spent ad still set.
        adManager.interstitialAd = null;
        this.next.invoke();
        // Requested after next, so the caller's step runs before the reload starts.
        adManager.loadInterstitial(this.adKey);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // No new request here: after a failed show, adKey gets no reload from this callback.
        this.manager.interstitialAd = null;
        this.next.invoke();
    }
}
