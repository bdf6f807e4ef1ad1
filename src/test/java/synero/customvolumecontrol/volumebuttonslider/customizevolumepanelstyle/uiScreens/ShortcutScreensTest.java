/*
 * Tests the shortcut pickers, which save choices in the "KEY_SHORTCUTS_PREF_NAME" preferences. row
 * idles the looper, then measures and lays out a RecyclerView at a fixed size so view holders
 * exist for the chosen position. AddShortcutActivity saves to MyShortcutPref when its switch is
 * toggled. Given the OxygenOsExtra extra, it instead saves a tapped row to MyShortcutOxygenOs and
 * finishes with RESULT_OK. AllAppsActivity lists installed launcher apps, so the test installs one
 * through the package manager before opening the screen.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import databinding.AllAppsBinding;

@RunWith(RobolectricTestRunner.class)
public class ShortcutScreensTest {
    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        // Only the default-network flag is cleared here.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Explicit measure and layout make the list build its child holders; at a 4000-pixel
        // height, a position below the laid-out area returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String stored(String key) {
        // A missing key gives "", so the contains checks fail cleanly instead of throwing.
        return app.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0).getString(key, "");
    }

    @Test
    public void panelShortcutSwitchStoresTheSystemShortcut() {
        AddShortcutActivity screen = Robolectric.buildActivity(AddShortcutActivity.class, new Intent(app, AddShortcutActivity.class)).setup().get();
        // a volume key is left to the system
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        RecyclerView list = (RecyclerView) screen.binding.appsRecycler;
        ((SwitchCompat) ((app.shortcuts.ShortcutViewHolder) row(list, 2)).binding.toggle).performClick();
        // The stored value is the failure message, so a failing run shows what was actually saved.
        assertTrue(stored("MyShortcutPref"), stored("MyShortcutPref").contains("Flashlight"));
    }

    @Test
    public void slotShortcutRowTapStoresItAndReturnsIt() {
        // The OxygenOsExtra extra switches the screen to the slot mode, where a row tap saves and
        // returns the choice.
        Intent intent = new Intent(app, AddShortcutActivity.class).putExtra("OxygenOsExtra", "OxygenOsExtra");
        AddShortcutActivity screen = Robolectric.buildActivity(AddShortcutActivity.class, intent).setup().get();
        row((RecyclerView) screen.binding.appsRecycler, 4).itemView.performClick();
        assertTrue(stored("MyShortcutOxygenOs").contains("Toggle rotation"));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appShortcutIsPickedFromTheInstalledApps() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Installs a package labelled "Notes" whose activity has a MAIN/LAUNCHER filter, so it
        // appears among the launcher apps the screen lists.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "com.example.notes";
        info.applicationInfo.nonLocalizedLabel = "Notes";
        pm.installPackage(info);
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        AllAppsActivity screen = Robolectric.buildActivity(AllAppsActivity.class, new Intent(app, AllAppsActivity.class)).setup().get();
        // The binding field is read through getValue and cast to AllAppsBinding.
        RecyclerView list = ((AllAppsBinding) screen.binding.getValue()).appsRecycler;
        int position = 0;
        while (!"com.example.notes".equals(((PackageInfo) screen.allItems.get(position)).packageName)) position++;
        RecyclerView.ViewHolder holder = row(list, position);
        ((SwitchCompat) ((app.shortcuts.AppItemViewHolder) holder).binding.toggle).performClick();
        assertTrue(stored("MyShortcutPref"), stored("MyShortcutPref").contains("com.example.notes"));
    }
}
