// Stand-in for the Google Mobile Ads SDK (not served by any registry): an app-open ad. load() needs no server and
// calls back at once with the ad (or with a LoadAdError while MobileAds' test switch is on); show() reports
// showed then dismissed, and a second show of the same ad fails as in the SDK.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation, AppOpenAdLoadCallback loadCallback) {
        LoadAdError error = MobileAds.loadFailureForTesting();
        if (error != null) {
            MobileAds.reportFailure(() -> loadCallback.onAdFailedToLoad(error));
        } else {
            // The ad arrives inside this call, before load() returns, whereas the SDK delivers it
            // later on the main thread.
            loadCallback.onAdLoaded(new AppOpenAd());
        }
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The activity is ignored and nothing is displayed.
     */
    public void show(Activity activity) {
        MobileAds.showFullScreen(fullScreenContentCallback, shown, null);
        shown = true;
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
