package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import bindings.ChooseThemeBinding;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Theme screen from the settings hub: each radio stores Key_current_theme_mode and applies the
 * matching night mode (the mapping as the code writes it: the dark radio stores false and
 * MODE_NIGHT_NO, the light radio true and MODE_NIGHT_YES; issue 9 keeps it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseThemeActivityTest {

    private int modeAtStart;

    /**
     * AppCompat applies a night-mode change to every live activity it knows; in one test JVM that
     * includes activities that earlier tests left undestroyed, whose windows no longer work. Each
     * process on a device starts with none, so the test forgets them before and after it.
     */
    private static void forgetActivitiesOfOtherTests() throws Exception {
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @Before
    public void freshProcess() throws Exception {
        modeAtStart = AppCompatDelegate.getDefaultNightMode();
        forgetActivitiesOfOtherTests();
    }

    @After
    public void restoreNightMode() throws Exception {
        forgetActivitiesOfOtherTests();
        AppCompatDelegate.setDefaultNightMode(modeAtStart);
    }

    @Test
    public void eachRadioStoresTheModeItApplies() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // as the settings hub's theme row builds it
        ChooseThemeActivity screen = Robolectric.buildActivity(ChooseThemeActivity.class,
                new Intent(app, ChooseThemeActivity.class)).setup().get();
        ChooseThemeBinding binding = (ChooseThemeBinding) screen.binding.getValue();
        SharedPreferences settings = app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);

        binding.lightModeRadio.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.getBoolean("Key_current_theme_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        binding.darkModeRadio.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(settings.getBoolean("Key_current_theme_mode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(screen.isLocked);
    }
}
