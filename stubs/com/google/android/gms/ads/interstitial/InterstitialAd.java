// Stand-in for the Google Mobile Ads SDK (not served by any registry): an interstitial. load() needs no server and
// calls back at once with the ad (or with a LoadAdError while MobileAds' test switch is on); show() reports
// showed then dismissed, and a second show of the same ad fails as in the SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = MobileAds.loadFailureForTesting();
        if (error != null) {
            MobileAds.reportFailure(() -> loadCallback.onAdFailedToLoad(error));
        } else {
            // The ad arrives inside this call, before load() returns, while the SDK delivers it
            // later on the main thread.
            loadCallback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(fullScreenContentCallback, shown, null);
        shown = true;
    }
}
