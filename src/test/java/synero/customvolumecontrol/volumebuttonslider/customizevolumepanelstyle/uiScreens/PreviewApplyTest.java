/*
 * Tests the Preview/Apply screen, opened with the same extras the style list builds. serviceOn
 * writes the accessibility-services secure setting, so the screen sees the volume service as on or
 * off. Each test clicks the action button and reads the stored style back through
 * CompatHelper.loadStyles, which is the value the overlay uses. The Robolectric main looper is
 * idled after each step so that posted and delayed work runs before the assertions.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.compat.CompatHelper;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/** Preview then Apply: the applied style becomes the one the overlay reads. */
@RunWith(RobolectricTestRunner.class)
public class PreviewApplyTest {
    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
    }

    @Test
    public void applyStoresTheActiveStyleTheOverlayReads() {
        // The service is enabled before the screen is built, so the screen's first check already
        // finds it on.
        serviceOn(true);
        // List index 3 holds the style named "Style 4". In these tests the name is always the
        // index plus one: 3 gives Style 4, 5 gives Style 6, 7 gives Style 8.
        PreviewApplyActivity preview = open(3).setup().get();
        idle();
        preview.getBinding().actionButton.performClick();
        idle();
        assertEquals("Style 4", CompatHelper.loadStyles(app).getStyleName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Opened again, the applied style is the current one: a second Apply changes nothing.
        ShadowDialog.reset();
        // A new activity is built from the same intent, so isCurrentStyle can only be true because
        // the applied style was stored, not because of anything held in memory.
        PreviewApplyActivity again = open(3).setup().get();
        idle();
        assertTrue(again.isCurrentStyle);
        again.getBinding().actionButton.performClick();
        // The dialog record was reset just before, so a null here shows that the second click
        // opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Style 4", CompatHelper.loadStyles(app).getStyleName());
    }

    @Test
    public void withServiceOffApplyAsksAndAppliesOnReturnWithServiceOn() {
        serviceOn(false);
        ActivityController<PreviewApplyActivity> controller = open(5).setup();
        PreviewApplyActivity preview = controller.get();
        idle();
        preview.getBinding().actionButton.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // applyPending records that Apply is waiting for the service, and the stored style is
        // still not Style 6.
        assertTrue(preview.applyPending);
        assertFalse("Style 6".equals(CompatHelper.loadStyles(app).getStyleName()));

        // The user turns the service on in the settings and comes back.
        serviceOn(true);
        // A pause followed by resume stands for the user coming back from settings. On resume,
        // with the service now on, the pending apply completes and the flag clears.
        controller.pause().resume();
        idle();
        assertFalse(preview.applyPending);
        assertEquals("Style 6", CompatHelper.loadStyles(app).getStyleName());
    }

    @Test
    public void removeOnTheAppliedStyleOnlySaysItIsAppliedAndKeepsIt() {
        serviceOn(true);
        PreviewApplyActivity preview = open(7).setup().get();
        idle();
        preview.getBinding().actionButton.performClick();
        // A second after the applied dialog the button turns into Remove.
        idle();
        // The label only changes after the delayed post that idle() ran, which is why the check
        // comes after idling and not straight after the click.
        assertEquals(preview.getString(R.string.remove), preview.getBinding().actionButton.getText().toString());
        ShadowDialog.reset();
        preview.getBinding().actionButton.performClick();
        assertEquals(preview.getString(R.string.already_applied), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Style 8", CompatHelper.loadStyles(app).getStyleName());
    }

    /** The intent the style list builds for a tapped style. */
    private ActivityController<PreviewApplyActivity> open(int position) {
        // The position indexes createAllStyles, so a value beyond the list makes get throw
        // IndexOutOfBoundsException.
        ModelStyles style = CompatHelper.createAllStyles(app).get(position);
        // The whole style travels as Gson JSON under "StylesModel". The "position" extra is the
        // style's own panel position, not the list index.
        Intent intent = new Intent(app, PreviewApplyActivity.class).putExtra("StylesModel", new Gson().toJson(style)).putExtra("position", style.getPanelPosition());
        return Robolectric.buildActivity(PreviewApplyActivity.class, intent);
    }

    private void serviceOn(boolean on) {
        // The value is package/service-class, the form the accessibility-services setting holds;
        // writing null removes it, so the service reads as off.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                on ? app.getPackageName() + "/synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService" : null);
    }

    private static void idle() {
        // Two simulated seconds cover the one-second delayed label change, so a single idle()
        // after a click is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
