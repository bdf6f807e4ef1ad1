/*
 * Swaps a placeholder label for the banner once the ad arrives and collapses the slot when it does
 * not. The listener keeps the container, label and ad view it was built with.
 */
package app.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener of AdManager.showBanner. A loaded banner replaces the "loading ad" label in the
 * container; a failed load hides the container.
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout container;
    public final TextView loadingLabel;
    public final AdView adView;

    public BannerAdListener(FrameLayout frameLayout, TextView textView, AdView adView) {
        this.container = frameLayout;
        this.loadingLabel = textView;
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        FrameLayout frameLayout = this.container;
        frameLayout.removeView(this.loadingLabel);
        // Banners can report onAdLoaded again when they refresh; the parent check keeps addView
        // from being called for a view already in the container, which would throw.
        if (this.adView.getParent() != frameLayout) {
            frameLayout.addView(this.adView);
        }
        frameLayout.setVisibility(0);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // 8 is View.GONE, so the slot takes no layout space.
        this.container.setVisibility(8);
    }
}
