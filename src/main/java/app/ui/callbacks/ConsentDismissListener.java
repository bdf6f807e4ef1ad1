/*
 * Runs after the consent form closes on the splash screen. It works out whether the user consented
 * and passes that choice to the privacy settings of two ad SDKs. It then lets the splash activity
 * continue with remote config, ad setup and shortcuts. The form error is not inspected, so the
 * same path runs whether or not the form reported one.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.FormError;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleInterstitialAdapter;

import adsinit.AdHost;
import app.ads2.RemoteConfig;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

public final class ConsentDismissListener  implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int i = SplashActivity.DEFAULT_FLAG;
        boolean consent = hasConsent(activity);
        VunglePrivacySettings.setGDPRStatus(consent, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(consent);
        Bundle bundle = new Bundle();
        bundle.putString("userId", "myUserID");
        bundle.putInt("adOrientation", 1);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(VungleAdapter.class, bundle)
                .addNetworkExtrasBundle(VungleInterstitialAdapter.class, bundle)
                .build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        SplashActivity splashActivity = activity;
        // One consent flag drives both calls: consent gives status 1 with tracking allowed, and no
        // consent gives 0 with do-not-track on.
        mBridgeSDK.setConsentStatus(splashActivity, consent ? 1 : 0);
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(splashActivity, !consent);
        // The SDK privacy settings above are all applied before the ad setup that starts here.
        RemoteConfig.isRemoteConfigFetched(splashActivity, true);
        new AdHost(splashActivity);
        splashActivity.setupShortcuts();
    }

    private static boolean hasConsent(Context context) {
        // Consent counts as given whenever the platform reports that none is required.
        if (UserMessagingPlatform.getConsentInformation(context).getConsentStatus()
                == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return true;
        }
        String purposes = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("IABTCF_PurposeConsents", "");
        // In the IAB TCF purpose string the first character stands for purpose 1, so "1011"
        // returns true and "0111" false; the empty default used when nothing is stored returns
        // false.
        return purposes != null && purposes.startsWith("1");
    }
}
