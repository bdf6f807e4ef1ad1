/*
 * Receives the result of an app-open ad request for AppOpenAdManager. A loaded ad is stored on the
 * manager, and a failure starts a new request straight away unless the user is ad-free.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import helpers.MathUtils;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppOpenAdManager appOpenAdManager = this.manager;
        Context applicationContext = appOpenAdManager.application.getApplicationContext();
        if (!MathUtils.isAdFree(applicationContext)) {
            // Retries right after each failure, with no delay, until a load succeeds or the user
            // becomes ad-free.
            appOpenAdManager.loadAd();
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        this.manager.appOpenAd = appOpenAd;
        new Date().getTime();
    }
}
