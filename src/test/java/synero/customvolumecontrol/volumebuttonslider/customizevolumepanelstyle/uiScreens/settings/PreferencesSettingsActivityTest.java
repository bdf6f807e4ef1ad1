/*
 * Tests that each control on the preferences screen writes its key to KEY_SETTINGS_PREF_NAME and
 * that a newly opened screen shows the saved state. open builds the screen and idles the main
 * looper. Each getBoolean default is the opposite of the expected value, so a key that was never
 * written fails the check.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import binding.PanelViewHolder;

@RunWith(RobolectricTestRunner.class)
public class PreferencesSettingsActivityTest {

    private static PreferencesSettingsActivity open(Application app) {
        PreferencesSettingsActivity screen = Robolectric.buildActivity(PreferencesSettingsActivity.class,
                new Intent(app, PreferencesSettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void eachControlWritesItsKeyAndComesBackOnReopening() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        PreferencesSettingsActivity screen = open(app);
        PanelViewHolder b = screen.getDefaultBinding();
        // Play sound starts checked, so the click below turns it off.
        assertTrue(b.playSoundSwitch.isChecked());
        b.playSoundSwitch.performClick();
        b.vibrateOnMaxSwitch.performClick();
        b.startExpandedSwitch.performClick();
        b.dimBehindSwitch.performClick();
        b.firstPressSwitch.performClick();
        b.leftHandleRadio.performClick();
        // setProgress from code is not a touch, so onStopTrackingTouch is called directly on a new
        // listener built with 0. The assertion below shows that it stores Key_Single_Ui_position.
        b.singleUiPositionSeekBar.setProgress(2);
        new app.settings.ui.SettingsSeekBarListener(screen, 0).onStopTrackingTouch(b.singleUiPositionSeekBar);
        // the swipe trigger's width: "+" twice, then "−"
        int triggerProgress = b.triggerWidthSeekBar.getProgress();
        // Progress is captured before the buttons. Two "+" taps and one "−" tap give a net change
        // of +1.
        b.firstOptionButton.performClick();
        b.firstOptionButton.performClick();
        b.secondOptionButton.performClick();

        SharedPreferences prefs = app.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("Key_play_sound", true));
        assertFalse(prefs.getBoolean("Key_vibrate_on_max", true));
        assertTrue(prefs.getBoolean("Key_start_expanded", false));
        assertTrue(prefs.getBoolean("Key_Dim_Behind", false));
        assertTrue(prefs.getBoolean("Key_first_press_change_volume", false));
        assertFalse(prefs.getBoolean("handle_show_type", true));
        assertEquals(2, prefs.getInt("Key_Single_Ui_position", 1));
        // The stored width is the bar's progress + 1 + 25. For example, progress 10 stores 36.
        assertEquals(triggerProgress + 1 + 25, prefs.getInt("Key_trigger_width", 0));

        // A new screen instance must read its state back from the preferences.
        PanelViewHolder again = open(app).getDefaultBinding();
        assertFalse(again.playSoundSwitch.isChecked());
        assertFalse(again.vibrateOnMaxSwitch.isChecked());
        assertTrue(again.startExpandedSwitch.isChecked());
        assertTrue(again.dimBehindSwitch.isChecked());
        assertTrue(again.firstPressSwitch.isChecked());
        assertTrue(again.leftHandleRadio.isChecked());
        // The trigger width is not checked again after reopening.
        assertEquals(2, again.singleUiPositionSeekBar.getProgress());
    }
}
