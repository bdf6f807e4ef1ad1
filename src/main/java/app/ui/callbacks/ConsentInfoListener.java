/*
 * Reacts to the outcome of a consent-information update from Google's User Messaging Platform for
 * the splash screen. On success it asks the platform to show the consent form if one is required,
 * and hands the dismissal to ConsentDismissListener. On failure it carries on with startup without
 * a form: it starts the consent setup coroutine, calls into RemoteConfig and sets up shortcuts.
 */
package app.ui.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.ads2.RemoteConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        int i = SplashActivity.DEFAULT_FLAG;
        SplashActivity activity = this.activity;
        // The coroutine runs on the IO dispatcher in the activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConsentSetupCoroutine(activity, null));
        RemoteConfig.isRemoteConfigFetched(activity, false);
        activity.setupShortcuts();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int i = SplashActivity.DEFAULT_FLAG;
        SplashActivity activity = this.activity;
        // If no form is required, the platform still calls the dismiss listener, so startup
        // continues through ConsentDismissListener on both paths.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }
}
