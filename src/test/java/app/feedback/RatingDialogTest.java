/*
 * Robolectric tests of the rating dialog opened from the About screen. A chosen star count
 * followed by Send must close the dialog and start either the feedback screen or a view intent.
 * rateAndSend drives one full round and returns the activity it started; both tests switch the
 * network off first.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AboutAppActivity;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    private static Intent rateAndSend(Application app, int stars) {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, new Intent(app, AboutAppActivity.class)).setup().get();
        // Clears the activities started while the About screen came up, so the next started
        // activity is the one Send caused.
        shadowOf(app).clearNextStartedActivities();
        RatingDialog dialog = new RatingDialog(about);
        dialog.show();
        // Stars count from 1, so a value of 2 clicks rateStar2; a value outside 1 to 5 throws
        // ArrayIndexOutOfBoundsException.
        new android.widget.ImageView[] {dialog.rateStar1, dialog.rateStar2, dialog.rateStar3, dialog.rateStar4, dialog.rateStar5}[stars - 1].performClick();
        dialog.sendBtn.performClick();
        assertTrue(!dialog.isShowing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lowStarsSendToFeedbackAndFiveStarsToTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the default network inactive for the whole test, before any screen is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // The class name is cut to the part after its last dot, so the feedback screen's package
        // does not affect the check.
        assertEquals("UserFeedbackActivity", rateAndSend(app, 2).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(Intent.ACTION_VIEW, rateAndSend(app, 5).getAction());
    }

    @Test
    public void aboutRateButtonShowsTheRatingDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, new Intent(app, AboutAppActivity.class)).setup().get();
        about.findViewById(synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R.id.rate_button).performClick();
        // The latest dialog is read right after the click, so the About button must show the
        // dialog synchronously.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }
}
