/*
 * Runs one of four splash-screen steps, chosen by the action code. The steps show the loaded
 * interstitial once, update the no-internet label and ad timeout, show the interstitial only while
 * the window has focus, or write the progress percentage. Every branch reads or writes fields of
 * the shared SplashActivity, so its interstitial, delay and retry count are state these runnables
 * share with the activity.
 */
package app.ui.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.MessageFormat;

import helpers.MathUtils;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

public final class SplashRunnable implements Runnable {

    public final int action;

    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i2) {
        this.action = i2;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        switch (action) {
            case 0:
                InterstitialAd interstitialAd = splashActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(splashActivity);
                }
                // The ad reference is cleared even if it was null, so a later run of this action
                // cannot show the same ad twice.
                splashActivity.interstitialAd = null;
                return;
            case 1:
                ConnectivityManager connectivityManager;
                int i = SplashActivity.DEFAULT_FLAG;
                // Shown only when not subscribed and a cellular, wifi or VPN transport is active
                if (!MathUtils.isAdFree(splashActivity) && (connectivityManager = (ConnectivityManager) splashActivity.getSystemService("connectivity")) != null) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // A null capabilities object, for example when there is no active network,
                    // skips straight to hiding the label.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4))) {
                        splashActivity.findViewById(R.id.tvNoInternet).setVisibility(View.VISIBLE);
                        return;
                    }
                }
                splashActivity.findViewById(R.id.tvNoInternet).setVisibility(View.GONE);
                // Reached only when the label is hidden; the ad timeout is then reset from the
                // interstitial delay.
                splashActivity.adTimeoutMs = splashActivity.interstitialDelayMs;
                return;
            case 2:
                // Without window focus nothing is shown, and unlike action 0 the ad reference is
                // left in place.
                if (splashActivity.hasWindowFocus()) {
                    InterstitialAd interstitialAd2 = splashActivity.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(splashActivity);
                    }
                }
                return;
            default:
                // Integer division halves the retry count, so a count of 150 shows "75%" and 3
                // shows "1%".
                splashActivity.getBinding().progressText.setText(MessageFormat.format("{0}%", Integer.valueOf(splashActivity.retryCount / 2)));
                return;
        }
    }
}
