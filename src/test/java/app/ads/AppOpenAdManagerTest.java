/*
 * Robolectric tests of the app-open ad. A manager built in a fresh process state loads its ad
 * while the app goes to the background, and the ad it holds is shown when the app returns.
 * inBackground resets the shared lifecycle singletons, runs the start-up initializers again,
 * writes the ad unit and the premium flag, then starts and stops an activity so
 * ProcessLifecycleOwner reports the background. A change in the held ad reference is taken as
 * proof of a show.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {

    private ActivityController<Activity> screen;

    private AppOpenAdManager inBackground(boolean premium) throws ReflectiveOperationException {
        VolumeStyleApplication app = (VolumeStyleApplication) RuntimeEnvironment.getApplication();
        // The reset must come before setupContentProvider; otherwise the old AppInitializer
        // remembers the components it already started and would not start them again.
        newProcess();
        Robolectric.setupContentProvider(InitializationProvider.class);
        app.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).edit().putString("ADMOB_APP_OPEN_AD", "ca-app-pub-3940256099942544/9257395921").commit();
        // what the purchase flow writes
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("KEY_REMOVE_ADS", premium).commit();
        // The ad unit and premium flag are written before the manager is built, so it sees them
        // from the start.
        AppOpenAdManager manager = new AppOpenAdManager(app);
        screen = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and stopping the only started activity brings the started count to 0, so the
        // process lifecycle moves to the background.
        screen.pause().stop();
        // Two seconds passes ProcessLifecycleOwner's short delay before it sends ON_STOP, and
        // gives the load time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return manager;
    }

    /** Back in the foreground, the held app-open ad is shown (and the next one requested). */
    @Test
    public void showsOnReturn() throws ReflectiveOperationException {
        AppOpenAdManager manager = inBackground(false);
        // The reference is kept so the check below can tell that a new ad replaced it.
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);
        // back to the foreground: the process lifecycle sends ON_START to the manager
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotSame(held, manager.appOpenAd);
    }

    /**
     * A process starts with no start-up initializers run and no activity started. The tests of this JVM share the
     * androidx singletons (earlier tests' activities stay started), so they are put back to that state here.
     */
    private static void newProcess() throws ReflectiveOperationException {
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Object owner = ProcessLifecycleOwner.get();
        // Counters at 0 with both sent flags true match a process with nothing started, so the
        // next activity start dispatches ON_START afresh.
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            // Each field gets a boxed value of its own type: Boolean true for the two flags and
            // Integer 0 for the counters. A mismatch would make field.set throw
            // IllegalArgumentException.
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
    }

    /** Premium: no app-open ad is loaded, nor on returning to the foreground, so none shows. */
    @Test
    public void noneForPremium() throws ReflectiveOperationException {
        AppOpenAdManager manager = inBackground(true);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A null here shows that neither the background start nor the return to the foreground
        // loaded an ad.
        assertNull(manager.appOpenAd);
    }
}
