// Stand-in for the Google Mobile Ads SDK (not served by any registry): loads native ads. A load needs no server: it
// hands the OnNativeAdLoadedListener a native ad at once (or reports onAdFailedToLoad to the AdListener while
// MobileAds' test switch is on). The ad has no text or image assets, and media content without video.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        LoadAdError error = MobileAds.loadFailureForTesting();
        if (error != null) {
            if (adListener != null) {
                MobileAds.reportFailure(() -> adListener.onAdFailedToLoad(error));
            }
        } else if (nativeAdLoadedListener != null) {
            // The ad reaches the listener inside loadAd(), on the caller's thread, whereas the SDK
            // delivers it later on the main thread after a network request.
            nativeAdLoadedListener.onNativeAdLoaded(new LoadedNativeAd());
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitID) {
            this.context = context;
            this.adUnitId = adUnitID;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Stored but never read, so these options change nothing here, unlike the SDK.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** A native ad from no server: no assets, and media content without video. */
    private static final class LoadedNativeAd extends NativeAd {
        private final VideoController videoController = new VideoController();
        private final MediaContent mediaContent = () -> videoController;

        @Override
        public String getHeadline() {
            return null;
        }

        @Override
        public String getBody() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return null;
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }
    }
}
