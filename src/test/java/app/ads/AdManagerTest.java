/*
 * Robolectric tests of AdManager's interstitial, native and banner placements. Setup fakes a
 * connected Wi-Fi network, writes the ad units into the remote-config preferences, then builds a
 * focused activity with an AdManager over it. premium() sets the remove-ads flag later in a test.
 * countedActions makes three interstitial requests and counts a show whenever the held ad is
 * replaced, while a separate counter checks that every action's continuation still runs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Application app;
    private Activity activity;
    private AdManager ads;

    @Before
    public void wifiAndAdUnits() {
        app = RuntimeEnvironment.getApplication();
        // the ad code's own check only looks at the transport; no lookup is made
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to the network object getActiveNetwork returns, so the
        // Wi-Fi info set just above must already be in place.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // the ad units as the remote-config fetch stores them
        app.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).edit()
                .putString("INTERSTITIAL_SETTINGS", "ca-app-pub-3940256099942544/1033173712")
                .putString("NATIVE_CUSTOMIZE", "ca-app-pub-3940256099942544/2247696110")
                .putString("BANNER_COLOR_PICKER", "ca-app-pub-3940256099942544/9214589741")
                .putString("NATIVE_ALL_APPS", "//off").commit();
        // setup() runs create through resume and windowFocusChanged(true) focuses the window, so
        // the activity is fully in the foreground before AdManager is built on it.
        activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        ads = new AdManager(activity);
        // lastSelectedStyle is static and outlives a single test, so it is reset to 0 before each
        // one.
        VolumeStyleApplication.lastSelectedStyle = 0;
    }

    /**
     * Only writes the preference, so it must run before the load or show call it is meant to
     * affect.
     */
    private void premium() {
        // what the purchase flow writes
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("KEY_REMOVE_ADS", true).commit();
    }

    /**
     * Returns how many of three requests replaced a held ad, while next counts the continuations.
     * A result of 1 with next at 3 means one show and three continuations.
     */
    private int countedActions(AtomicInteger next) {
        int shown = 0;
        for (int i = 0; i < 3; i++) {
            // A show is counted only when an ad was held before the call and a different reference
            // is held after it, so a null before never counts.
            InterstitialAd before = ads.interstitialAd;
            ads.showInterstitial("INTERSTITIAL_SETTINGS", activity, null, () -> {
                next.incrementAndGet();
                return Unit.INSTANCE;
            });
            // Advancing the main looper one second lets work posted by the show run before the
            // held ad is compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (before != null && ads.interstitialAd != before) {
                shown++;
            }
        }
        return shown;
    }

    /** The interstitial shows on the third counted action only; every action goes on. */
    @Test
    public void interstitialEveryThirdAction() {
        // The load comes first so the first counted action already finds an ad held.
        ads.loadInterstitial("INTERSTITIAL_SETTINGS");
        AtomicInteger next = new AtomicInteger();
        // A count above 1 would mean an ad showed before the third action, and 0 would mean none
        // showed at all.
        assertEquals(1, countedActions(next));
        assertEquals(3, next.get());
    }

    /** Premium: nothing loads and nothing shows, the actions still go on. */
    @Test
    public void noInterstitialForPremium() {
        premium();
        ads.loadInterstitial("INTERSTITIAL_SETTINGS");
        // With the flag set the field stays null, so countedActions can never count a show here.
        assertNull(ads.interstitialAd);
        AtomicInteger next = new AtomicInteger();
        assertEquals(0, countedActions(next));
        assertEquals(3, next.get());
    }

    /** Native and banner placements fill their containers; "//" and premium leave them empty. */
    @Test
    public void placementsFillOrStayEmpty() {
        FrameLayout nativeBox = new FrameLayout(activity);
        ads.loadNativeAd(activity, 2131558683, nativeBox, "NATIVE_CUSTOMIZE");
        FrameLayout banner = new FrameLayout(activity);
        ads.showBanner(banner, activity);
        // Idling lets the load callbacks run before either container is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, nativeBox.getVisibility());
        assertTrue(nativeBox.getChildCount() > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is checked through its first child, so showBanner must put the AdView at
        // index 0.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        FrameLayout off = new FrameLayout(activity);
        // Layout 0 is passed because this unit is expected to be skipped; the container is checked
        // at once, with no idling.
        ads.loadNativeAd(activity, 0, off, "NATIVE_ALL_APPS");
        assertEquals(View.GONE, off.getVisibility());
        assertEquals(0, off.getChildCount());

        // The premium flag is set only after the earlier placements, so only the last banner sees
        // it.
        premium();
        FrameLayout paid = new FrameLayout(activity);
        ads.showBanner(paid, activity);
        // This is checked without idling, so the banner must be hidden synchronously inside
        // showBanner.
        assertEquals(View.GONE, paid.getVisibility());
    }
}
