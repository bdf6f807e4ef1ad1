package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import helpers.MathUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

/** Start and first run: the launcher, the splash's choice of the next screen and the first-run steps. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private Application app;

    @Before
    public void offlineDevice() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Starts the screen as Android does and lets the main looper run until it starts the next one. */
    private Intent runUntilNext(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
        for (int second = 0; second < 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private Intent launcherThroughSplash() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent splash = runUntilNext(launcher);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return runUntilNext(splash);
    }

    @Test
    public void firstRunLeadsThroughSplashToLanguage() throws Exception {
        Intent next = launcherThroughSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fromSplash", next.getStringExtra("from"));
    }

    @Test
    public void splashPublishesLauncherShortcutsThatOpenTheirScreens() throws Exception {
        launcherThroughSplash();
        java.util.List<androidx.core.content.pm.ShortcutInfoCompat> shortcuts =
                androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(app);
        assertEquals(4, shortcuts.size());
        java.util.Map<String, Intent> byId = new java.util.HashMap<>();
        for (androidx.core.content.pm.ShortcutInfoCompat shortcut : shortcuts) {
            byId.put(shortcut.getId(), shortcut.getIntent());
        }
        Intent styles = byId.get("ID1");
        assertEquals(AllStylesActivity.class.getName(), styles.getComponent().getClassName());
        Robolectric.buildActivity(AllStylesActivity.class, styles).setup();
        Intent settings = byId.get("ID2");
        assertEquals(AppSettingsActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(AppSettingsActivity.class, settings).setup();
        assertEquals(Intent.ACTION_VIEW, byId.get("ID3").getAction());
        assertEquals(Intent.ACTION_SEND, byId.get("ID4").getAction());
    }

    @Test
    public void onboardedPremiumUserLeadsThroughSplashToHome() throws Exception {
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
        app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0).edit().putBoolean("Key_language_selection", true).apply();

        Intent next = launcherThroughSplash();
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onboardedUserWithoutPremiumIsOfferedPremium() throws Exception {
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
        languageScreen.getBinding().nextButton.performClick();
        SharedPreferences settings = app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        assertTrue(settings.getBoolean("Key_language_selection", false));

        Intent walkThrough = shadowOf(app).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), walkThrough.getComponent().getClassName());
        WalkThroughActivity walkScreen = Robolectric.buildActivity(WalkThroughActivity.class, walkThrough).setup().get();
        walkScreen.getBinding().skipButton.performClick();
        Intent theme = null;
        for (int second = 0; second < 10 && theme == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            theme = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ChooseThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertTrue(!settings.getBoolean("Key_show_demo", true));

        ChooseThemeActivity themeScreen = Robolectric.buildActivity(ChooseThemeActivity.class, theme).setup().get();
        ((bindings.ChooseThemeBinding) themeScreen.binding.getValue()).backButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(settings.getBoolean("Key_is_theme_selected", false));
        assertTrue(themeScreen.isFinishing());
    }
}
