/*
 * Reacts to full-screen ad events from the Google Mobile Ads SDK for one of two owners, chosen by
 * kind. Kind 0 casts owner to SplashActivity, and any other kind casts it to AppOpenAdManager. For
 * the splash, dismissal or a failed show moves on to the next screen. For the app open ad, both
 * events drop the used ad and load another unless the user is ad-free. If owner is not of the type
 * its kind implies, the first callback that casts throws ClassCastException.
 */
package app.ui.callbacks;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AppOpenAdManager;
import kotlin.Lazy;
import helpers.MathUtils;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class AdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;

    public AdCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        switch (this.kind) {
            // Only kind 1 reports the click through MathUtils.handleAdClick; kind 0 and every
            // other kind only call the base method.
            case 1:
                super.onAdClicked();
                Context applicationContext = ((AppOpenAdManager) this.owner).application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                MathUtils.handleAdClick(applicationContext);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                // Resets the static lastSelectedStyle to 0 before leaving the splash screen.
                VolumeStyleApplication.lastSelectedStyle = 0;
                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                SplashActivity splashActivity = (SplashActivity) obj;
                // interstitialAd is cleared after navigateNext returns, so navigateNext still sees
                // the old reference.
                splashActivity.navigateNext();
                splashActivity.interstitialAd = null;
                return;
            default:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                // The used ad is dropped in every case, but a replacement is loaded only for users
                // who are not ad-free.
                appOpenAdManager.appOpenAd = null;
                Context applicationContext = appOpenAdManager.application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (!MathUtils.isAdFree(applicationContext)) {
                    appOpenAdManager.loadAd();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object obj = this.owner;
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(adError, "adError");
        switch (kind) {
            case 0:
                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                ((SplashActivity) obj).navigateNext();
                return;
            default:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                // Same steps as dismissal for the app open ad.
                appOpenAdManager.appOpenAd = null;
                Context applicationContext = appOpenAdManager.application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (!MathUtils.isAdFree(applicationContext)) {
                    appOpenAdManager.loadAd();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((SplashActivity) this.owner).interstitialAd = null;
                return;
            default:
                return;
        }
    }
}
