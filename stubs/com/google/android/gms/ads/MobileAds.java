// Stand-in for the Google Mobile Ads SDK (not served by any registry): initialisation, how its full-screen ads
// show, plus the one test switch that makes every load of this stand-in fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean failLoads;

    private MobileAds() {
    }

    /** Initialises at once (there are no adapters to start) and reports completion on the main thread, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Not in the SDK: for tests only. While true, every ad load of this stand-in fails with a no-fill error. */
    public static void setFailLoadsForTesting(boolean fail) {
        failLoads = fail;
    }

    /**
     * Not in the SDK: runs a failed load's callback a second later on the main thread, as a request that fails
     * over the network would (an app that reloads on failure then retries at that pace, not at once).
     */
    public static void reportFailure(Runnable callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, 1000);
    }

    /**
     * Not in the SDK: how this stand-in's full-screen ads show. An ad already shown fails as in the SDK; otherwise the
     * callback hears showed, whileShowing runs (a rewarded ad grants its reward there), then dismissed.
     */
    public static void showFullScreen(FullScreenContentCallback callback, boolean alreadyShown, Runnable whileShowing) {
        if (alreadyShown) {
            // 1 is the SDK's ERROR_CODE_AD_REUSED
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        // onAdImpression and onAdClicked never fire here, whereas the SDK reports an impression
        // for a shown ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (whileShowing != null) {
            whileShowing.run();
        }
        // Dismissal comes within this same call here, while the SDK reports it only once the user
        // closes the ad.
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Not in the SDK: the error that loads report while the test switch is on, else null. */
    public static LoadAdError loadFailureForTesting() {
        // 3 is the SDK's ERROR_CODE_NO_FILL
        return failLoads ? new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null) : null;
    }
}
