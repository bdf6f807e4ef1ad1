/*
 * Robolectric tests that drive the FAQ screen and the feedback form on a device left offline. Each
 * test starts its activity through setup(), checks that a volume-up press is not consumed, and
 * idles the main looper before acting on views. findList and shown let the FAQ test read a row's
 * answer visibility after a forced layout.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.feedback.FaqViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FeedbackScreensTest {
    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so both screens start with no active default network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    private static void idle() {
        // Advances the fake clock by one second and runs every main-looper task due by then,
        // including tasks posted up to 1000 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search from view that returns the first RecyclerView it meets, checking a parent
     * before its children, or null when the tree holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int shown(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED, and the 20000-pixel-tall layout lets the list bind
        // every row that fits. Without it, findViewHolderForAdapterPosition gives null and the
        // cast line below fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return ((FaqViewHolder) list.findViewHolderForAdapterPosition(position)).binding.answerText.getVisibility();
    }

    @Test
    public void faqExpandsOneAnswerAtATime() {
        FAQsActivity screen = Robolectric.buildActivity(FAQsActivity.class, new Intent(app, FAQsActivity.class)).setup().get();
        // a volume key is left to the system
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        idle();
        RecyclerView list = findList(screen.getWindow().getDecorView());
        // Called only for its layout, so the holders of rows 1 and 2 exist before they are
        // clicked.
        shown(list, 0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, shown(list, 1));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, shown(list, 2));
        assertEquals(View.GONE, shown(list, 1));
    }

    @Test
    public void feedbackRefusesShortTextAndSendsTheMail() {
        UserFeedbackActivity screen = Robolectric.buildActivity(UserFeedbackActivity.class, new Intent(app, UserFeedbackActivity.class)).setup().get();
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        idle();
        screen.feedbackEt.setText("too short");
        screen.sendBtn.performClick();
        assertNotNull(screen.feedbackEt.getError());
        // The refused text starts no activity, so the queue of started activities is still empty
        // here.
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.feedbackEt.setText("The panel hides too fast when I change the ring volume.");
        screen.sendBtn.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
    }
}
