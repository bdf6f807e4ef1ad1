/*
 * Walks the app's start-up chain inside Robolectric the way a launcher would, then prints what
 * ends up on screen. start resolves the package's launch intent and builds each activity from the
 * intent that started it. After each one it advances the main looper in one-second steps until
 * another activity start is recorded. printTexts then walks the last activity's view tree
 * depth-first. At most eight activities are followed, so a chain of screens that keep starting new
 * ones still comes to an end.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (see README): plays Android's part and no more. Robolectric creates the Application from the
 * manifest; this creates the manifest's start-up provider as the system does, starts the launcher activity, lets the
 * main looper run, follows each activity the app starts, and prints the screen that shows and its texts.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The provider is set up before the first activity is built, so whatever it initializes is
        // already in place when that activity's onCreate runs.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The cap of eight ends a chain of screens that keep starting each other. next becomes
        // null when no start is recorded within the wait, and that also ends the loop.
        for (int i = 0; i < 8 && next != null; i++) {
            // The class to build comes from the intent's component name. asSubclass throws at once
            // if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            // the main looper runs (its clock too) until the screen starts the next one, a minute at most
            next = null;
            for (int second = 0; second < 60 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        // screen stays null only when the package has no launch intent, because the loop then
        // never runs.
        if (screen != null) {
            System.out.println("showing: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view returns before its children are visited, so only texts a user
        // could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
