// Stand-in for the Google Mobile Ads SDK (not served by any registry): the banner view. A load needs no server: it
// reports onAdLoaded at once (or onAdFailedToLoad while MobileAds' test switch is on).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing checks the unit id or size here, unlike the SDK, which throws if either is unset
     * before loading.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener == null) {
            return;
        }
        LoadAdError error = MobileAds.loadFailureForTesting();
        if (error != null) {
            MobileAds.reportFailure(() -> adListener.onAdFailedToLoad(error));
        } else {
            adListener.onAdLoaded();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
