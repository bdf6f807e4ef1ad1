/*
 * Completion callback that AdInitTask passes to MobileAds.initialize. On completion it creates the
 * shared AppOpenAdManager if none exists yet, then starts loading a rewarded ad for the host's
 * activity.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.callbacks.ObjectFactory;
import app.ads.RewardedAdHolder;
import app.ads.AppOpenAdManager;
import adsinit.AdHost;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class InitializationListener implements OnInitializationCompleteListener {
    /**
     * Supplies the activity for the rewarded ad load.
     */
    public final AdHost host;

    public InitializationListener(AdHost host) {
        this.host = host;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Creation is skipped while VolumeStyleApplication.instance is null, which leaves adHelper
        // null; the rewarded load below runs in either case.
        if (VolumeStyleApplication.adHelper == null) {
            VolumeStyleApplication app = VolumeStyleApplication.instance;
            if (app != null) {
                VolumeStyleApplication.adHelper = new AppOpenAdManager(app);
            }
        }

        // host.activity must be an Activity.
        RewardedAdHolder.getRewardedAdManager().loadAd((Activity) host.activity, new ObjectFactory(9));
    }
}
