/*
 * Receives interstitial load results and routes them to one of three owners chosen by index. Index
 * 0 treats the target as a HomeActivity and only null-checks it. Index 1 drives the splash screen:
 * it stores or clears the ad, cancels the pending timeout and schedules the next step. Any other
 * index stores or clears the ad on an AdManager. The target and the index must be paired this way
 * when the callback is created, because each branch casts the target to its own type.
 */
package app.ui.callbacks;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * 0 means HomeActivity, 1 means SplashActivity and anything else means AdManager, in both
     * callback methods.
     */
    public final int index;

    /**
     * Kept as Object so one class can serve all three owners; the cast happens per branch.
     */
    public final Object target;

    public InterstitialLoadCallback(Object obj, int i) {
        index = i;
        target = obj;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                int i = HomeActivity.DEFAULT_FLAG;
                ((HomeActivity) target).getClass();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                SplashActivity splashActivity = (SplashActivity) target;
                // The ad is cleared so later code sees no ad to show, and the timeout is set to
                // the interstitial delay.
                splashActivity.interstitialAd = null;
                splashActivity.getClass();
                splashActivity.adTimeoutMs = splashActivity.interstitialDelayMs;
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                ((AdManager) target).interstitialAd = null;
                return;
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd obj) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((InterstitialAd) obj, "interstitialAd");
                int i = HomeActivity.DEFAULT_FLAG;
                ((HomeActivity) target).getClass();
                return;
            case 1:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.interstitialAd = interstitialAd;
                // The full-screen callback is attached before anything else, so events from a
                // later show reach the splash screen.
                interstitialAd.setFullScreenContentCallback(new AdCallback(splashActivity, 0));
                Handler handler = splashActivity.handler;
                // The same lazily created Runnable instance that was posted earlier must be
                // passed, because removeCallbacks matches by identity; this stops the timeout path
                // from also running.
                handler.removeCallbacks((Runnable) splashActivity.timeoutRunnable.getValue());
                // Progress animates over 1000 ms, and the delayed post below uses the same 1000
                // ms, so the next step starts as the animation ends.
                splashActivity.animateProgress(1000, false);
                // If the splash screen has already navigated, nothing is scheduled, which keeps
                // navigation from running twice.
                if (!splashActivity.navigated) {
                    handler.postDelayed(new SplashRunnable(splashActivity, 2), 1000L);
                    return;
                }
                return;
            default:
                InterstitialAd interstitialAd2 = (InterstitialAd) obj;
                Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
                ((AdManager) target).interstitialAd = interstitialAd2;
                return;
        }
    }
}
