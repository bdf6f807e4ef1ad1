// Stand-in for the Google Mobile Ads SDK (not served by any registry): the root view of a native ad, holding the
// views of its assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private NativeAd registeredAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final View getHeadlineView() {
        return headlineView;
    }

    public final void setHeadlineView(View view) {
        headlineView = view;
    }

    public final View getBodyView() {
        return bodyView;
    }

    public final void setBodyView(View view) {
        bodyView = view;
    }

    public final View getCallToActionView() {
        return callToActionView;
    }

    public final void setCallToActionView(View view) {
        callToActionView = view;
    }

    public final View getIconView() {
        return iconView;
    }

    public final void setIconView(View view) {
        iconView = view;
    }

    public final MediaView getMediaView() {
        return mediaView;
    }

    public final void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * Only stores the ad here, whereas the SDK registers the asset views with it to track clicks
     * and impressions.
     */
    public void setNativeAd(NativeAd ad) {
        registeredAd = ad;
    }
}
