/*
 * Checks that each tile on the home screen opens the right screen, with the device seen as
 * offline. setUp makes the network look disconnected, runs the startup initializers and then
 * builds HomeActivity, storing it and the Application in fields that every test shares.
 * assertTileOpens passes homeClick the tile's label text. It then advances the main looper until
 * the Application records a started activity, checks that activity's class, and builds that screen
 * from the recorded intent.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

/** Each home tile opens its screen (behind the home interstitial), as the tile's click calls homeClick. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    private Application app;
    private HomeActivity home;

    @Before
    public void offlineHome() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default-network flag and the active NetworkInfo are cleared, so connectivity
        // checks of either kind find no network.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The startup InitializationProvider is created here so its initializers have run before
        // HomeActivity is set up on the next line.
        Robolectric.setupContentProvider(InitializationProvider.class);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    private void assertTileOpens(int labelId, Class<? extends Activity> screen) {
        // homeClick takes the label text rather than the resource id, so the id is resolved
        // through the activity's resources first.
        home.homeClick(home.getString(labelId));
        Intent next = null;
        // Polls for up to ten simulated seconds, one second per pass, and stops at the first
        // started activity; a start posted after 3 s is found on the fourth pass. If nothing
        // starts, next stays null and the test fails at the getComponent call.
        for (int second = 0; second < 10 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Also builds the opened screen with the intent that homeClick produced, so the test fails
        // if that screen cannot be created, started and resumed from it.
        Robolectric.buildActivity(screen, next).setup();
    }

    @Test
    public void stylesTileOpensTheStylePager() {
        // The argument is the tile label's raw resource id, passed on as it stands.
        assertTileOpens(2131951731, NewHomePagerActivity.class);
    }

    @Test
    public void customizeTileOpensCustomizeStyles() {
        assertTileOpens(2131951846, CustomizeStylesActivity.class);
    }

    @Test
    public void panelsTileOpensAddNewPanels() {
        assertTileOpens(2131951656, AddNewPanelsActivity.class);
    }

    @Test
    public void preferencesTileOpensPreferencesSettings() {
        assertTileOpens(2131951658, PreferencesSettingsActivity.class);
    }

    @Test
    public void settingsTileOpensAppSettings() {
        assertTileOpens(2131951661, AppSettingsActivity.class);
    }
}
