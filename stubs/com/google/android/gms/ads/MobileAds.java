// Stand-in for the Google Mobile Ads SDK (not served by any registry): initialisation, plus the one test switch
// that makes every load of this stand-in fail.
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

    /** Not in the SDK: the error that loads report while the test switch is on, else null. */
    public static LoadAdError loadFailureForTesting() {
        // 3 is the SDK's ERROR_CODE_NO_FILL
        return failLoads ? new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null) : null;
    }
}
