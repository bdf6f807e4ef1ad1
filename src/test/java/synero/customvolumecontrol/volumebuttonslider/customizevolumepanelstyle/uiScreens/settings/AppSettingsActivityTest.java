/*
 * Tests for the settings hub. One test checks that every row reaches its screen. The others cover
 * the accessibility-service switch row at position 2: its consent prompt, the
 * KeyServiceFirstDialog flag that skips the prompt once it has been accepted, and the
 * KeyServicePref flag that turns the panel on and off (both in KEY_UI_PREF_NAME). serviceRow
 * builds and lays out the hub and keeps its controller in hub, so a test can pause and resume the
 * same screen. A service grant is simulated by writing ENABLED_ACCESSIBILITY_SERVICES.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.ui.SwitchItemHolder;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    /** The service a test connected keeps its overlay in statics: the next test starts without it. */
    @After
    public void forgetService() {
        VolumeAccessibilityService.volumePanel = null;
        VolumeAccessibilityService.swipeControls = null;
    }

    @Test
    public void eachRowOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Offline for the whole loop, so every hub instance sees the same network state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        ArrayList<String> opened = new ArrayList<>();
        // Builds a fresh hub for each position because a click may navigate away or open a dialog.
        // 30 is only a cap: the loop breaks once the position passes the adapter's item count.
        for (int position = 0; position < 30; position++) {
            AppSettingsActivity screen = Robolectric.buildActivity(AppSettingsActivity.class,
                    new Intent(app, AppSettingsActivity.class)).setup().get();
            RecyclerView list = screen.getBinding().settingsList;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.measure(0, 0);
            // A 20000 px tall layout binds every row, so a row is skipped only when no holder
            // exists at that position.
            list.layout(0, 0, 1080, 20000);
            if (position >= list.getAdapter().getItemCount()) break;
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) continue;
            row.itemView.performClick();
            // Three seconds of virtual time let delayed activity starts happen before they are
            // drained.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next;
            // Drains every start caused by this click. An intent without a component, such as a
            // share chooser, is recorded by its action, which is why ACTION_CHOOSER can appear in
            // the expected names.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                opened.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction());
            }
        }
        // The checks below match substrings of this joined string, so order and duplicates do not
        // matter.
        String all = opened.toString();
        for (String screen : new String[] {"LanguageActivity", "PreferencesSettingsActivity", "AddNewPanelsActivity",
                "AddShortcutActivity", "AllStylesActivity", "PurchasePremiumActivity", "ChooseThemeActivity", "WalkThroughActivity", "FAQsActivity", "UserFeedbackActivity", "AboutAppActivity", Intent.ACTION_CHOOSER}) {
            assertTrue(screen + " in " + all, all.contains(screen));
        }
    }

    /**
     * Set by serviceRow and kept so that the first switch test can pause and resume this exact
     * hub.
     */
    private ActivityController<AppSettingsActivity> hub;

    /** The settings screen as the app starts it, laid out, with the service switch row (position 2) returned. */
    private SwitchItemHolder serviceRow(Application app) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        hub = Robolectric.buildActivity(AppSettingsActivity.class, new Intent(app, AppSettingsActivity.class)).setup();
        AppSettingsActivity screen = hub.get();
        RecyclerView list = screen.getBinding().settingsList;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // The cast fails if the row at position 2 is not a SwitchItemHolder.
        return (SwitchItemHolder) list.findViewHolderForAdapterPosition(2);
    }

    private static void assertOpensServiceSettings(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // The settings page must open on this service. The fragment-args extra carries the
        // flattened package/class name of the service.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next.getAction());
        assertEquals(app.getPackageName() + "/" + VolumeAccessibilityService.class.getName(),
                next.getStringExtra(":settings:fragment_args_key"));
    }

    @Test
    public void switchingOnWithServiceOffPromptsAndAllowOpensAccessibilitySettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SwitchItemHolder row = serviceRow(app);
        // The service is not yet in ENABLED_ACCESSIBILITY_SERVICES, so clicking shows the prompt
        // instead of flipping the switch.
        row.itemView.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((CheckBox) prompt.findViewById(R.id.consent_checkbox)).setChecked(true);
        // Consent was checked first, so Allow goes on to the system settings.
        prompt.findViewById(R.id.allow_button).performClick();

        assertFalse(prompt.isShowing());
        assertOpensServiceSettings(app);
        // Accepting records KeyServiceFirstDialog. The third test shows that later clicks then
        // skip the prompt.
        assertTrue(app.getSharedPreferences("KEY_UI_PREF_NAME", 0).getBoolean("KeyServiceFirstDialog", false));
        // The switch stays off until the service is actually enabled.
        assertFalse(row.binding.switchView.isChecked());

        // the user switches the service on there; Android connects it and the user comes back
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + VolumeAccessibilityService.class.getName());
        // onServiceConnected is protected on AccessibilityService, hence reflection. Method.invoke
        // dispatches virtually, so an override in VolumeAccessibilityService is the code that
        // runs.
        java.lang.reflect.Method connect = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connect.setAccessible(true);
        connect.invoke(Robolectric.setupService(VolumeAccessibilityService.class));
        // Pausing and resuming simulates the user returning from system settings. The switch and
        // isServiceEnabled are expected to be updated afterwards.
        hub.pause().resume();
        assertTrue(row.binding.switchView.isChecked());
        assertTrue(hub.get().isServiceEnabled);
    }

    @Test
    public void promptNeedsConsentAndDenyResetsIt() {
        Application app = RuntimeEnvironment.getApplication();
        SwitchItemHolder row = serviceRow(app);
        row.itemView.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Allow without the consent box checked shows a toast, keeps the prompt open and starts
        // nothing.
        prompt.findViewById(R.id.allow_button).performClick();
        assertEquals("Check the consent box", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        prompt.findViewById(R.id.deny_button).performClick();
        assertFalse(prompt.isShowing());
        // A default of true proves that Deny actually wrote false, rather than the key being
        // absent.
        assertFalse(app.getSharedPreferences("KEY_UI_PREF_NAME", 0).getBoolean("KeyServiceFirstDialog", true));
        assertFalse(row.binding.switchView.isChecked());
    }

    @Test
    public void promptAcceptedOnceOpensAccessibilitySettingsWithoutPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        // Simulates a prompt accepted in an earlier session.
        app.getSharedPreferences("KEY_UI_PREF_NAME", 0).edit().putBoolean("KeyServiceFirstDialog", true).apply();
        SwitchItemHolder row = serviceRow(app);
        row.itemView.performClick();
        // No dialog at all: the stored flag sends the click straight to accessibility settings.
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensServiceSettings(app);
    }

    @Test
    public void withServiceGrantedTheSwitchTurnsThePanelOnAndOffAndALostGrantPromptsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        String service = app.getPackageName() + "/" + VolumeAccessibilityService.class.getName();
        // The grant exists before the hub opens, so the switch acts directly on the panel flag.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, service);
        SharedPreferences ui = app.getSharedPreferences("KEY_UI_PREF_NAME", 0);
        SwitchItemHolder row = serviceRow(app);
        // The switch is off despite the grant, because KeyServicePref has not been set yet.
        assertFalse(row.binding.switchView.isChecked());

        row.itemView.performClick();
        assertTrue(ui.getBoolean("KeyServicePref", false));
        assertTrue(row.binding.switchView.isChecked());
        row.itemView.performClick();
        assertFalse(ui.getBoolean("KeyServicePref", true));
        assertFalse(row.binding.switchView.isChecked());
        // A third click, while the grant still holds, must not show the prompt.
        row.itemView.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // An empty list removes the grant. The next click leaves the panel off and shows the
        // prompt again.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        row.itemView.performClick();
        assertFalse(ui.getBoolean("KeyServicePref", true));
        assertFalse(row.binding.switchView.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
