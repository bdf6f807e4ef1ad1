/*
 * Robolectric tests for the language screen when it is opened from the settings hub by a user who
 * has already picked a language and a theme. The @Before method sets the device offline and saves
 * "en" as the stored locale. openFromSettings drives the hub's action and launches whatever
 * activity the hub started. tap clicks the row with a given language code. The tests then check
 * the next button's enabled state, the stored and applied locale, and where the screen goes next.
 * Choosing "de" changes the JVM-wide default Locale, so restoreLocale must run after every test.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.AppSettingsAction;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import language.LanguageAdapter;
import language.LanguageModel;
import language.LanguageViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

/** The language screen opened from the settings hub of an onboarded user. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Captured when the test instance is built, before any test runs, so restoreLocale can put
     * back the JVM default that the "de" test changes. Without it, later tests in the same JVM
     * would run with a German default.
     */
    private final Locale before = Locale.getDefault();
    private Application app;
    private SharedPreferences settings;

    @Before
    public void onboardedOfflineUser() {
        app = RuntimeEnvironment.getApplication();
        // Reports the default network as inactive, so every screen opened in these tests sees the
        // device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        settings = app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        // The two true flags mark language and theme as already chosen. "en" is the saved locale
        // that the second test returns to. apply writes to disk later, but reads on the same
        // SharedPreferences object see the new values at once.
        settings.edit().putBoolean("Key_language_selection", true).putBoolean("Key_is_theme_selected", true)
                .putString("KEY_DEFAULT_LOCALE", "en").apply();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /** The settings hub's language row (its action after the interstitial) and the screen it starts, laid out. */
    private LanguageActivity openFromSettings() {
        AppSettingsActivity hub = Robolectric.buildActivity(AppSettingsActivity.class,
                new Intent(app, AppSettingsActivity.class)).setup().get();
        // Calls the hub's action 8 directly instead of clicking a row. The assertion two lines
        // below confirms that 8 leads to LanguageActivity.
        new AppSettingsAction(hub, 8).invoke();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from the exact intent the hub started, so any extras the hub added
        // reach it.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // Runs one second of virtual time on the main looper, so posted work (such as the list
        // diff) finishes before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Taps the row of the first entry with this language code, as a user does. */
    private static void tap(LanguageActivity screen, String code) {
        RecyclerView list = screen.getBinding().languageList;
        list.measure(0, 0);
        // A 40000 px tall layout binds every row. findViewHolderForAdapterPosition returns null
        // for a row that was never laid out.
        list.layout(0, 0, 1080, 40000);
        List<LanguageModel> shown = ((LanguageAdapter) list.getAdapter()).differ.getCurrentList();
        // The search starts at position 1, so an entry at position 0 is never matched. A code
        // listed only there ends in the AssertionError below.
        for (int position = 1; position < shown.size(); position++) {
            if (shown.get(position).languageCode.equals(code)) {
                // The cast assumes that every matched position holds a LanguageViewHolder.
                LanguageViewHolder row = (LanguageViewHolder) list.findViewHolderForAdapterPosition(position);
                row.binding.clickArea.performClick();
                return;
            }
        }
        throw new AssertionError(code + " not listed");
    }

    @Test
    public void choosingALanguageStoresAndAppliesItThenGoesHome() {
        LanguageActivity screen = openFromSettings();
        // Next stays disabled until a language row is tapped.
        assertFalse(screen.getBinding().nextButton.isEnabled());
        tap(screen, "de");
        assertTrue(screen.getBinding().nextButton.isEnabled());
        screen.getBinding().nextButton.performClick();
        // Five seconds of virtual time let any delayed steps after the click finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The choice must land in four places: the preference, the JVM default Locale, the
        // application's configuration and the activity's configuration.
        assertEquals("de", settings.getString("KEY_DEFAULT_LOCALE", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The home screen must be the next activity started on the application after the click.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void returningToTheSavedLanguageOnlyClosesTheScreen() {
        LanguageActivity screen = openFromSettings();
        // a volume key is left to the system
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Tapping "fr" and then "en" ends on the saved language. Next is pressed with a choice
        // equal to the stored "en".
        tap(screen, "fr");
        tap(screen, "en");
        screen.getBinding().nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // With an unchanged language the screen only finishes. The preference stays "en", and the
        // null below shows that no home screen was started.
        assertTrue(screen.isFinishing());
        assertEquals("en", settings.getString("KEY_DEFAULT_LOCALE", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
