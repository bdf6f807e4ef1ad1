/*
 * Hides a native ad slot when loading fails and forwards clicks to MathUtils.handleAdClick; it
 * keeps the slot and context given at construction and does nothing on a successful load.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import helpers.MathUtils;

/**
 * Ad listener of AdManager.loadNativeAd: a failed load hides the container (NativeAdBinder shows
 * it on success), and a click is counted like every other ad click.
 */
public final class NativeAdLoadListener extends AdListener {
    public final FrameLayout container;
    public final Context context;

    public NativeAdLoadListener(FrameLayout frameLayout, Context context) {
        this.container = frameLayout;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // 8 is View.GONE: the slot collapses and frees its layout space.
        this.container.setVisibility(8);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        // Called after the superclass handler, with the context passed at construction.
        MathUtils.handleAdClick(this.context);
    }
}
