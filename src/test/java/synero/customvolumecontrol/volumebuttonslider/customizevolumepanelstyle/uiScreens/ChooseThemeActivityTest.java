/*
 * Drives the theme screen under Robolectric: a click on the dark radio and then on the light radio
 * must each write the flag in the settings preferences, set AppCompat's default night mode, and
 * still show the choice on the recreated instance and on a freshly opened one. The before and
 * after hooks share modeAtStart and each clear AppCompat's static delegate collection, so the
 * process-wide night mode and delegate list pass unchanged between tests. assertShows checks both
 * radios and both label marks at once, and it is reused for the live screen and the reopened one.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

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
import org.robolectric.android.controller.ActivityController;

/**
 * Theme screen from the settings hub: Dark stores Key_current_theme_mode true and turns night mode
 * on, Light stores false and turns it off, through the click and the radio group alike, also after
 * the recreate that the change causes; a reopened screen checks and marks the stored mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseThemeActivityTest {

    /**
     * The default night mode is process-wide and static, so without this the test would hand
     * MODE_NIGHT_NO to whatever test runs next.
     */
    private int modeAtStart;

    /**
     * AppCompat applies a night-mode change to every live activity it knows; in one test JVM that
     * includes activities that earlier tests left undestroyed, whose windows no longer work. Each
     * process on a device starts with none, so the test forgets them before and after it.
     */
    private static void forgetActivitiesOfOtherTests() throws Exception {
        // getDeclaredField throws NoSuchFieldException when the field is absent, so setup fails
        // outright instead of skipping the clear.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so get(null) reads it once access is granted.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @Before
    public void freshProcess() throws Exception {
        // Recorded before anything changes the mode, so teardown restores the value this test
        // found.
        modeAtStart = AppCompatDelegate.getDefaultNightMode();
        forgetActivitiesOfOtherTests();
    }

    @After
    public void restoreNightMode() throws Exception {
        // Clearing comes first because setDefaultNightMode applies the mode to every registered
        // delegate, including this test's controller activity, which is never destroyed.
        forgetActivitiesOfOtherTests();
        AppCompatDelegate.setDefaultNightMode(modeAtStart);
    }

    /** Opens the screen again as the settings hub's theme row does, checks it, and closes it. */
    private static void assertReopensShowing(Application app, boolean dark) {
        // setup() runs create through resume, so the radios already show the stored mode when they
        // are checked.
        ActivityController<ChooseThemeActivity> again = Robolectric.buildActivity(ChooseThemeActivity.class,
                new Intent(app, ChooseThemeActivity.class)).setup();
        assertShows(again.get(), dark);
        // Destroying this second instance takes it out of AppCompat's delegates, so the next mode
        // change recreates only the controller's screen.
        again.pause().stop().destroy();
    }

    private static void assertShows(ChooseThemeActivity screen, boolean dark) {
        // binding is read through getValue and cast to the generated binding type.
        ChooseThemeBinding binding = (ChooseThemeBinding) screen.binding.getValue();
        assertEquals(dark, binding.darkModeRadio.isChecked());
        assertEquals(!dark, binding.lightModeRadio.isChecked());
        // the check mark sits on the chosen label only
        assertEquals(dark, binding.darkModeText.getCompoundDrawables()[2] != null);
        assertEquals(!dark, binding.lightModeText.getCompoundDrawables()[2] != null);
    }

    @Test
    public void darkAndLightStoreAndApplyTheirModeAndReopenChecked() {
        Application app = RuntimeEnvironment.getApplication();
        // The default network is marked inactive, so the screen starts as on an offline device.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // Same file name and mode 0 (MODE_PRIVATE) as the screen uses, so this instance sees what
        // the screen writes.
        SharedPreferences settings = app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        ActivityController<ChooseThemeActivity> controller = Robolectric.buildActivity(ChooseThemeActivity.class,
                new Intent(app, ChooseThemeActivity.class)).setup();
        ChooseThemeActivity screen = controller.get();
        // No flag is stored yet, so a fresh screen must show light.
        assertShows(screen, false);
        // a volume key is left to the system
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        ((ChooseThemeBinding) screen.binding.getValue()).darkModeRadio.performClick();
        // One second of virtual time lets the posted recreate and any delayed work on the main
        // looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isLocked);
        // the night-mode change recreated the screen; its restored radio reached the group again
        assertNotSame(screen, controller.get());
        // The default is false, so true proves the flag was written.
        assertTrue(settings.getBoolean("Key_current_theme_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertShows(controller.get(), true);
        // Reopened while the recreated instance is still live, as a second screen in the same
        // process.
        assertReopensShowing(app, true);

        ((ChooseThemeBinding) controller.get().binding.getValue()).lightModeRadio.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The default is true here, so false proves the light click wrote the flag.
        assertFalse(settings.getBoolean("Key_current_theme_mode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // controller.get() is checked whether or not this change recreated the screen again.
        assertShows(controller.get(), false);
        assertReopensShowing(app, false);
    }
}
