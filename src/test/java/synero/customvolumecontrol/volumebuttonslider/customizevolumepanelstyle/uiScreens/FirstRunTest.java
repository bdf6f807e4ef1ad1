/*
 * Follows the start of the app: the launcher intent, the splash, and whichever screen the splash
 * picks from the settings preferences, the subscription and the network state. runUntilNext builds
 * a screen from an intent and returns the intent it starts next, so a test chains screens by
 * passing each returned intent back in; shown keeps the last screen for view checks. Every test
 * starts offline with a fresh LocalBroadcastManager and with the androidx startup provider run.
 * online() and storeRemoteDefault turn on the network and remote-config cases.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.MainLooper.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.InitializationProvider;

import app.ads2.RemoteConfig;
import helpers.MathUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

/** Start and first run: the launcher, the splash's choice of the next screen and the first-run steps. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * The Robolectric application, which also collects the intents that every screen starts.
     */
    private Application app;
    /** The screen runUntilNext started last. */
    private Activity shown;

    @Before
    public void offlineDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A process has one LocalBroadcastManager, bound to its application; the library keeps it
        // in a static field that outlives Robolectric's application of an earlier test.
        java.lang.reflect.Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // The field is private, so access must be granted before it is written.
        broadcasts.setAccessible(true);
        // With the static instance null, the next getInstance builds a manager bound to this
        // test's application.
        broadcasts.set(null, null);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // A null active network info, with the default network inactive, makes every start offline
        // unless online() is called.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Runs the androidx startup initializers declared in the manifest, as a real process start
        // would.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Starts the screen as Android does (shown, with window focus) and lets the main looper run until it starts the next one. */
    private Intent runUntilNext(Intent intent) throws Exception {
        // The class comes from the intent's component, so any screen's intent can be run,
        // including the launcher's.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        shown = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        return nextStarted();
    }

    /** Lets the main looper run (a minute at most) until a screen starts another. */
    private Intent nextStarted() {
        // At most sixty one-second steps; it returns the first started intent, or null if none
        // starts within a minute.
        for (int second = 0; second < 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity takes the oldest started intent off the queue and returns
            // null when the queue is empty.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private Intent launcherThroughSplash() throws Exception {
        // The manifest's launcher entry, as the home screen starts it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent splash = runUntilNext(launcher);
        // The launcher screen's only step is to start the splash.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return runUntilNext(splash);
    }

    @Test
    public void firstRunLeadsThroughSplashToLanguage() throws Exception {
        Intent next = launcherThroughSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The splash tags the intent so the language screen knows it came from the splash.
        assertEquals("fromSplash", next.getStringExtra("from"));
    }

    @Test
    public void splashPublishesLauncherShortcutsThatOpenTheirScreens() throws Exception {
        launcherThroughSplash();
        // The dynamic shortcuts the splash published during launcherThroughSplash.
        java.util.List<androidx.core.content.pm.ShortcutInfoCompat> shortcuts =
                androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(app);
        // Exactly four shortcuts, found below by their ids ID1 to ID4.
        assertEquals(4, shortcuts.size());
        java.util.Map<String, Intent> byId = new java.util.HashMap<>();
        for (androidx.core.content.pm.ShortcutInfoCompat shortcut : shortcuts) {
            byId.put(shortcut.getId(), shortcut.getIntent());
        }
        Intent styles = byId.get("ID1");
        assertEquals(AllStylesActivity.class.getName(), styles.getComponent().getClassName());
        // Building each target proves the shortcut's intent opens its screen without error.
        Robolectric.buildActivity(AllStylesActivity.class, styles).setup();
        Intent settings = byId.get("ID2");
        assertEquals(AppSettingsActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(AppSettingsActivity.class, settings).setup();
        // The last two shortcuts are checked only by action, with no component.
        assertEquals(Intent.ACTION_VIEW, byId.get("ID3").getAction());
        assertEquals(Intent.ACTION_SEND, byId.get("ID4").getAction());
    }

    /** Online as the app tells it: a Wi-Fi network, and the probe's host name resolves (see src/test/resources/hosts). */
    private void online() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        // A connected Wi-Fi NetworkInfo serves code that reads getActiveNetworkInfo.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Capabilities with the Wi-Fi transport serve code that reads NetworkCapabilities.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attached to the active network, so a lookup by getActiveNetwork finds them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /** Stores a remote config value (its default) as an earlier run stored it from the remote config. */
    private void storeRemoteDefault(String key) {
        // The defaults map is read raw and its value cast to String before it is stored as the
        // remote value.
        RemoteConfig.putRemoteValue(app, key, (String) ((java.util.Map<?, ?>) RemoteConfig.defaults).get(key));
    }

    /** Online, the splash shows its "ad loading" mark, shows the interstitial, and its dismissal leads on; premium gets none. */
    @Test
    public void onlineStartShowsTheSplashInterstitialUnlessPremium() throws Exception {
        online();
        // the splash's ad unit
        storeRemoteDefault("INTERSTITIAL_AFTER_SPLASH");
        Intent next = launcherThroughSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // shown is the splash here, because runUntilNext built it last.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.GIF).getVisibility());
        // the interstitial's dismissal (AdCallback 0) resets it as it leads on
        assertEquals(0, VolumeStyleApplication.lastSelectedStyle);

        MathUtils.setSubscribed(app, true);
        // A second pass through the splash with the subscription set, in the same test.
        next = launcherThroughSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, shown.findViewById(R.id.GIF).getVisibility());
        // It reads -1 after the premium pass, not the 0 an interstitial's dismissal leaves.
        assertEquals(-1, VolumeStyleApplication.lastSelectedStyle);
    }

    /** Online, the promotion listing's host does not resolve: both download flags read false, home's back key opens the exit dialog and its Settings tile opens App Settings. */
    @Test
    public void onlineStartWithUnreachablePromotionsKeepsExitDialogAndSettings() throws Exception {
        online();
        // Both promotion ids are stored, so the start tries to fetch both listings.
        storeRemoteDefault("promotional_banner_ad_id");
        storeRemoteDefault("promotional_icon__ad_id");
        launcherThroughSplash();
        SharedPreferences defaults = helpers.ViewFinder.getDefaultPreferences(app);
        // The flags are written off the test thread, so the test polls until both keys exist.
        waitFor(() -> defaults.contains("PROM_BN_AD_DOWNLOAD") && defaults.contains("PROM_IC_AD_DOWNLOAD"));
        // The default passed is true, so false proves each flag was written.
        assertEquals(false, defaults.getBoolean("PROM_BN_AD_DOWNLOAD", true));
        assertEquals(false, defaults.getBoolean("PROM_IC_AD_DOWNLOAD", true));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Back goes through the dispatcher, the path a device's back key takes.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        // the views that the native ad and its texts fill are the shown dialog's own
        assertSame(home.exitNativeAdContainer, home.exitDialog.findViewById(R.id.exit_native_ad_container));
        home.exitDialog.dismiss();
        // homeClick picks the tile by its label string.
        home.homeClick(home.getString(R.string.app_settings));
        // The start may be posted, so the looper runs until it appears.
        Intent settings = nextStarted();
        assertEquals(AppSettingsActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(AppSettingsActivity.class, settings).setup();
    }

    @Test
    public void onboardedPremiumUserLeadsThroughSplashToHome() throws Exception {
        // apply updates the in-memory preferences at once, so the splash reads these values on
        // this run.
        app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0).edit()
                .putBoolean("Key_language_selection", true)
                .putBoolean("Key_show_demo", false)
                .putBoolean("Key_is_theme_selected", true)
                .apply();
        // as the purchase flow writes it
        MathUtils.setSubscribed(app, true);

        Intent next = launcherThroughSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    @Test
    public void chosenLanguageWithoutWalkthroughLeadsToWalkthrough() throws Exception {
        // Only the language flag is set; with Key_show_demo absent, the walkthrough comes next.
        app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0).edit().putBoolean("Key_language_selection", true).apply();

        Intent next = launcherThroughSplash();
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onboardedUserWithoutPremiumIsOfferedPremium() throws Exception {
        // Language and walkthrough are done, but neither the theme flag nor the subscription is
        // set.
        app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0).edit()
                .putBoolean("Key_language_selection", true)
                .putBoolean("Key_show_demo", false)
                .apply();

        Intent next = launcherThroughSplash();
        assertEquals(PurchasePremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void languageThenWalkthroughThenThemeThenHomeOnFirstRun() throws Exception {
        Intent language = launcherThroughSplash();
        LanguageActivity languageScreen = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        // Next stores the language flag and starts the walkthrough at once, with no idle needed.
        languageScreen.getBinding().nextButton.performClick();
        SharedPreferences settings = app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        assertTrue(settings.getBoolean("Key_language_selection", false));

        Intent walkThrough = shadowOf(app).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), walkThrough.getComponent().getClassName());
        WalkThroughActivity walkScreen = Robolectric.buildActivity(WalkThroughActivity.class, walkThrough).setup().get();
        walkScreen.getBinding().skipButton.performClick();
        Intent theme = null;
        // Polls up to ten seconds, one at a time, because the skip leads on after a delay.
        for (int second = 0; second < 10 && theme == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            theme = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ChooseThemeActivity.class.getName(), theme.getComponent().getClassName());
        // The default passed is true, so this proves skip stored false.
        assertTrue(!settings.getBoolean("Key_show_demo", true));

        ChooseThemeActivity themeScreen = Robolectric.buildActivity(ChooseThemeActivity.class, theme).setup().get();
        ((bindings.ChooseThemeBinding) themeScreen.binding.getValue()).backButton.performClick();
        // Three seconds of virtual time for the delayed start of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Leaving the theme screen marks the theme as chosen, so later starts skip it.
        assertTrue(settings.getBoolean("Key_is_theme_selected", false));
        assertTrue(themeScreen.isFinishing());
    }
}
