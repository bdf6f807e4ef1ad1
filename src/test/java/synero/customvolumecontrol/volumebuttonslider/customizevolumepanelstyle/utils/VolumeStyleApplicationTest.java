/*
 * Robolectric tests that seed preferences, run onCreate again on the running
 * VolumeStyleApplication, and read back what start-up left. The ad-click tests store the same two
 * clicks and differ only in the click's age; the locale test stores a language code and restores
 * the JVM default afterwards.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import helpers.MathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application's start-up rules: the ad-click state is cleared once a full day has passed. */
@RunWith(RobolectricTestRunner.class)
public class VolumeStyleApplicationTest {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private VolumeStyleApplication app;

    @Before
    public void offlineDevice() {
        app = (VolumeStyleApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // getActiveNetworkInfo then gives null as well, so no connection check finds a network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Stores an ad click clickAgoMs ago, as MathUtils.handleAdClick does, and starts the Application again. */
    private SharedPreferences startAfterClick(long clickAgoMs) {
        MathUtils.handleAdClick(app);
        // Two clicks give the count of 2 that the within-a-day test expects to survive.
        MathUtils.handleAdClick(app);
        // Written after the clicks so it replaces the time they stored; DAY_MS gives a time
        // exactly 86,400,000 ms back.
        MathUtils.saveString(app, MathUtils.KEY_LAST_AD_CLICK_TIME, String.valueOf(System.currentTimeMillis() - clickAgoMs));
        app.onCreate();
        return MathUtils.getPreferences();
    }

    @Test
    public void adClicksAreClearedAfterADay() {
        // Exactly one day is enough to clear the state, which leaves an empty time and a count of
        // 0.
        SharedPreferences prefs = startAfterClick(DAY_MS);
        assertEquals("", prefs.getString(MathUtils.KEY_LAST_AD_CLICK_TIME, null));
        assertEquals(0, prefs.getInt(MathUtils.KEY_AD_CLICK_COUNT, -1));
    }

    @Test
    public void adClicksWithinADayStay() {
        // A minute short of a day (86,340,000 ms), so the two clicks stay.
        SharedPreferences prefs = startAfterClick(DAY_MS - 60_000);
        assertEquals(2, prefs.getInt(MathUtils.KEY_AD_CLICK_COUNT, -1));
    }

    @Test
    public void storedLocaleBecomesTheDefaultAtStart() {
        // Mode 0 is MODE_PRIVATE, and apply() updates the in-memory preferences at once, so
        // onCreate reads the value.
        app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0).edit().putString("KEY_DEFAULT_LOCALE", "de").apply();
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            app.onCreate();
            assertEquals("de", java.util.Locale.getDefault().getLanguage());
            assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }
}
