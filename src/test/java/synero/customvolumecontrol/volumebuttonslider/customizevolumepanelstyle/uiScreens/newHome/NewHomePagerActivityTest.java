/*
 * Tests that the pager screen's native ad follows connectivity broadcasts. openOffline starts the
 * screen with no active network and with an ad unit stored under NATIVE_VOLUME_STYLES_PAGER.
 * connectivityChange sets or clears a Wi-Fi network on the ConnectivityManager shadow, sends
 * CONNECTIVITY_ACTION and idles so the receiver runs. Online, the nativeAd container is visible
 * and holds one child other than nativeAdWithNetwork. Offline, or for a premium user, it is GONE.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NewHomePagerActivityTest {
    private Application app;
    private ConnectivityManager cm;
    private NewHomePagerActivity gallery;

    @Before
    public void openOffline() {
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo makes the screen start offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // the ad unit as the remote-config fetch stores it
        app.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).edit()
                .putString("NATIVE_VOLUME_STYLES_PAGER", "ca-app-pub-3940256099942544/2247696110").commit();
        // The ad unit was committed synchronously just above, so it is in place before the screen
        // is created.
        gallery = Robolectric.buildActivity(NewHomePagerActivity.class, new Intent(app, NewHomePagerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Android's connectivity broadcast: Wi-Fi comes up (the ad code only reads the transport, no lookup is made). */
    private void connectivityChange(boolean wifiUp) {
        if (wifiUp) {
            // Sets both the connected Wi-Fi NetworkInfo and the capabilities below, so code
            // reading either API sees Wi-Fi.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // Capabilities are keyed by the active network, so this call must come after
            // setActiveNetworkInfo.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // The broadcast goes to registered receivers. The idle that follows lets them and any
        // posted ad work run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A connectivity change reaches the screen's config callback: online, the pager's native ad fills; offline, it hides. */
    @Test
    public void connectivityChangeReachesConfigCallback() {
        connectivityChange(true);
        assertEquals(View.VISIBLE, gallery.getBinding().nativeAd.getVisibility());
        // Exactly one child is expected, and it must not be the nativeAdWithNetwork view itself.
        assertEquals(1, gallery.getBinding().nativeAd.getChildCount());
        assertNotSame(gallery.getBinding().nativeAdWithNetwork, gallery.getBinding().nativeAd.getChildAt(0));
        connectivityChange(false);
        assertEquals(View.GONE, gallery.getBinding().nativeAd.getVisibility());
    }

    /** Premium: coming online shows no native ad. */
    @Test
    public void premiumGetsNoAdOnline() {
        // what the purchase flow writes
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("KEY_REMOVE_ADS", true).commit();
        // The premium flag was written after the screen opened, so this checks the decision made
        // on the connectivity change, not at launch.
        connectivityChange(true);
        assertEquals(View.GONE, gallery.getBinding().nativeAd.getVisibility());
    }
}
