/*
 * Coordinates loading and showing one rewarded ad at a time. show checks the network, records the
 * caller's callback and sets shouldShow, then showLoaded displays a held rewarded ad, else a held
 * rewarded interstitial, else waits on a running load or starts one through loadAd. loadAd
 * requests a RewardedAd with the remotely configured unit id and passes the outcome to
 * RewardedLoadCallback. Each callback object is built with this manager, and the shown
 * interstitial load callback updates its public loading, retryCount, shouldShow and ad fields. A
 * lazily created loading dialog is shown while the user waits.
 */
package app.ads;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads2.RemoteConfig;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import helpers.MathUtils;
import kotlin.text.StringsKt;
import app.ui.callbacks.ObjectFactory;
import kotlin.LazyKt;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class RewardedAdManager {
    /**
     * Null until a load succeeds; showLoaded checks it before interstitialAd, so it wins when both
     * are held.
     */
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd interstitialAd;
    /**
     * True from the start of a load until a load callback clears it; showLoaded uses it to wait
     * instead of starting a second load.
     */
    public boolean loading;
    /**
     * Consecutive failed loads; the interstitial load callback retries while this is below 3, and
     * both showLoaded and a successful load reset it to 0.
     */
    public int retryCount;
    /**
     * Set only by show; while false, showLoaded does nothing and loadAd shows no dialog, so a load
     * only preloads the ad.
     */
    public boolean shouldShow;
    /**
     * Replaced by show, and by showLoaded while it waits on a load; load callbacks read it back
     * later.
     */
    public Function0 callback = new ObjectFactory(9);
    public boolean isPaused;
    /**
     * Built on the first getDialogHelper call and then reused.
     */
    public final Lazy dialogHelper = LazyKt.lazy(new ObjectFactory(18));

    public final LoadingDialog getDialogHelper() {
        return (LoadingDialog) this.dialogHelper.getValue();
    }

    /**
     * True only after show has been called and at least one of the two ads is held.
     */
    public final boolean isReady() {
        if (this.shouldShow) {
            return (this.rewardedAd == null && this.interstitialAd == null) ? false : true;
        }
        return false;
    }

    public final void loadAd(Activity activity, Function0 callback) {
        // Loading needs an active network with transport 0, 1 or 4 (cellular, Wi-Fi or VPN);
        // otherwise it returns without any message.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4))) {
                // Ad-free users never load.
                if (MathUtils.isAdFree(activity)) {
                    return;
                }
                String remoteValue = RemoteConfig.getRemoteValue(activity, "REWARDED_MAIN");
                // Loading goes ahead unless the remote value is non-empty and
                // StringsKt.startsWith reports that it begins with "//".
                if (remoteValue.length() <= 0 || !StringsKt.startsWith(remoteValue, "//", false)) {
                    // A held rewarded ad is not reloaded; a held interstitialAd does not stop a
                    // new load.
                    if (this.rewardedAd != null) {
                        return;
                    }
                    // Set before the asynchronous load so a showLoaded call arriving meanwhile
                    // waits for it.
                    this.loading = true;
                    if (this.shouldShow) {
                        getDialogHelper().showLoading(activity, activity.getString(R.string.ads_loading));
                    }
                    AdRequest build = new AdRequest.Builder().build();
                    // The remote value serves as the ad unit id.
                    RewardedAd.load(activity, remoteValue, build, new RewardedLoadCallback(this, activity, callback));
                }
            }
        }
    }

    /**
     * Without a usable network only a toast appears; the callback is not stored and shouldShow
     * stays unchanged.
     */
    public final void show(Activity activity, Function0 callback) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4))) {
                // Stored before showLoaded so load callbacks that finish later run this caller's
                // callback.
                this.callback = callback;
                this.shouldShow = true;
                showLoaded(activity, callback);
                return;
            }
        }
        Toast.makeText(activity, activity.getString(R.string.internet_failed), 0).show();
    }

    public final void showLoaded(Activity activity, Function0 callback) {
        // VolumeStyleApplication.showAds is a global switch that blocks showing even after show
        // was called.
        if (this.shouldShow && VolumeStyleApplication.showAds) {
            RewardedAd rewardedAd = this.rewardedAd;
            if (rewardedAd != null) {
                // The full-screen callback is attached before show so that events from the
                // displayed ad reach this manager.
                rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this, activity, 0));
                RewardedAd rewardedAd2 = this.rewardedAd;
                if (rewardedAd2 != null) {
                    rewardedAd2.show(activity, new RewardEarnedListener(this, 0));
                    return;
                }
                return;
            }
            RewardedInterstitialAd rewardedInterstitialAd = this.interstitialAd;
            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this, activity, 1));
                RewardedInterstitialAd rewardedInterstitialAd2 = this.interstitialAd;
                if (rewardedInterstitialAd2 != null) {
                    rewardedInterstitialAd2.show(activity, new RewardEarnedListener(this, 1));
                    return;
                }
                return;
            }
            // Nothing loaded yet: wait for the running load or start a new one
            if (this.loading) {
                this.callback = callback;
                getDialogHelper().showLoading(activity, activity.getString(R.string.ads_loading));
            } else {
                // Retry counting starts again from zero for a load the user asked for.
                this.retryCount = 0;
                loadAd(activity, callback);
            }
        }
    }
}
