/*
 * Starts SplashActivity offline, then makes the consent-info update request itself, with a
 * ConsentInfoListener serving as both the success and the failure callback. It waits up to thirty
 * simulated seconds for the splash to start its next activity. Finally it checks that Firebase
 * Remote Config returns the app's own default for REWARDED_MAIN, which shows that the splash set
 * up the config.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.ump.UserMessagingPlatform;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads2.RemoteConfig;
import app.ui.callbacks.ConsentInfoListener;

@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {

    /** The consent stand-in needs no form: the splash sets up the remote config from its defaults and moves on. */
    @Test
    public void noFormNeededContinues() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup().get();
        // the update request the splash makes when online, answered by the consent stand-in
        ConsentInfoListener listener = new ConsentInfoListener(splash);
        // One listener serves as both the success and the failure callback, so the splash
        // continues whichever answer comes back.
        UserMessagingPlatform.getConsentInformation(splash).requestConsentInfoUpdate(splash,
                new ConsentRequestParameters.Builder().build(), listener, listener);
        Intent next = null;
        // Polls one simulated second at a time for up to thirty seconds; if nothing starts,
        // assertNotNull fails.
        for (int second = 0; second < 30 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        // the remote config the splash set up reads the app's defaults
        assertEquals(((java.util.Map<?, ?>) RemoteConfig.defaults).get("REWARDED_MAIN"), FirebaseRemoteConfig.getInstance().getString("REWARDED_MAIN"));
    }
}
