package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;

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

    private AppOpenAdManager inBackground(boolean premium) {
        VolumeStyleApplication app = (VolumeStyleApplication) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        app.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).edit().putString("ADMOB_APP_OPEN_AD", "ca-app-pub-3940256099942544/9257395921").commit();
        // what the purchase flow writes
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("KEY_REMOVE_ADS", premium).commit();
        AppOpenAdManager manager = new AppOpenAdManager(app);
        screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return manager;
    }

    /** Back in the foreground, the held app-open ad is shown (and the next one requested). */
    @Test
    public void showsOnReturn() {
        AppOpenAdManager manager = inBackground(false);
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);
        // the process lifecycle's ON_START (see report: it did not reach the observer under Robolectric)
        screen.restart().resume();
        manager.onStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotSame(held, manager.appOpenAd);
    }

    /** Premium: no app-open ad is loaded, so none shows. */
    @Test
    public void noneForPremium() {
        AppOpenAdManager manager = inBackground(true);
        assertNull(manager.appOpenAd);
    }
}
