/*
 * Robolectric tests of the style screens: the all-styles tabs, the home pager and the locked-style
 * flow. Every test starts offline and closes the shared Room database afterwards. saveStyle
 * replaces AppDatabase.instance with a database that allows main-thread queries and holds one
 * custom style. Lists are forced through measure and layout at a fixed size so their view holders
 * exist, and taps reach each tab's fragment through the pager adapter. The locked-style test goes
 * online only around the ad button, then checks that the stored unlock is read back on the second
 * tap.
 */
package app.styles.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.MainLooper.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.SimpleColorFilter;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.ads.AdManager;
import app.ads.RewardedAdHolder;
import app.ads2.RemoteConfig;
import app.volume.panel.PanelViewHolder2;
import app.volume.panel.SliderPanelManager;
import app.volume.scheduling.AllStylesBinding;
import consent.ConsentHelper;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

/** The style gallery, the all-styles tabs and the locked styles. */
@RunWith(RobolectricTestRunner.class)
public class StylesGalleryTest {
    /** "EMUI", one of the six styles a rewarded ad unlocks. */
    private static final int LOCKED = 10;

    private Application app;
    private ConnectivityManager connectivity;
    /**
     * The network info present at the start, kept so goOnline can restore it after setup clears
     * it.
     */
    private NetworkInfo online;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
        // Clearing the active network and marking the default one inactive makes each test start
        // offline; goOnline undoes both.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
    }

    @After
    public void closeDatabase() {
        // The static instance outlives a test, so it is closed and nulled to keep one test's
        // database out of the next.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void allStylesTabsListBuiltInAndSavedStyles() {
        // The style is saved before the activity starts, so the screen's database reads already
        // include it.
        saveStyle("My Neon");
        AllStylesActivity screen = Robolectric.buildActivity(AllStylesActivity.class, new Intent(app, AllStylesActivity.class)).setup().get();
        AllStylesBinding binding = screen.binding;
        TabLayout tabs = (TabLayout) binding.tabLayout;
        // Tabs appear asynchronously, so the test waits until both exist before reading them.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The first tab lists the 30 built-in styles, the same count the pager test finds before
        // any custom ones.
        assertEquals(30, page(screen, 0).getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        // One second on the main looper lets the saved tab's fragment attach after it is selected.
        idle(1);
        StyleListFragment saved = (StyleListFragment) fragment(screen, 1);
        // The test waits here because the saved list fills from the database after the fragment
        // shows.
        waitFor(() -> saved.styleList.size() == 1);
        assertEquals("My Neon", ((ModelStyles) saved.styleList.get(0)).getStyleName());
    }

    @Test
    public void galleryRowsDrawTheirPanelsInTheStyleColours() {
        ConsentHelper.initialize(app); // home's first start stores the media panel
        saveStyle("My Neon");
        AllStylesActivity screen = Robolectric.buildActivity(AllStylesActivity.class, new Intent(app, AllStylesActivity.class)).setup().get();
        waitFor(() -> ((TabLayout) screen.binding.tabLayout).getTabCount() == 2);
        RecyclerView list = page(screen, 0);
        // Nothing measures the list in this test, so it is laid out by hand before its first
        // holder is read.
        layOut(list);
        RecyclerView panels = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // The panel list inside that row needs the same forced layout before its rows exist.
        layOut(panels);
        // The expected colours come from the adapter's own style, so the check holds for whichever
        // style sits in row 0.
        ModelStyles style = ((SliderPanelManager) panels.getAdapter()).styles;
        PanelViewHolder2 row = (PanelViewHolder2) panels.findViewHolderForAdapterPosition(0);
        assertEquals(style.getColorBackground(), row.iconCard.getCardBackgroundColor().getDefaultColor());
        LayerDrawable track = (LayerDrawable) row.seekBar.getProgressDrawable();
        // The check relies on PorterDuffColorFilter equality of colour and mode, so it passes only
        // if the progress layer's filter was built from the same colour.
        assertEquals(new SimpleColorFilter(style.getColorProgress()), track.findDrawableByLayerId(R.id.progress).getColorFilter());
    }

    @Test
    public void galleryPagerAppendsSavedStylesToBuiltIns() {
        saveStyle("My Neon");
        NewHomePagerActivity gallery = Robolectric.buildActivity(NewHomePagerActivity.class, new Intent(app, NewHomePagerActivity.class)).setup().get();
        // 31 is the 30 built-ins plus the one saved style, which sits at index 30, after them.
        waitFor(() -> gallery.styleList.size() == 31);
        assertEquals("My Neon", gallery.styleList.get(30).getStyleName());
        assertEquals(31, gallery.adapter.getItemCount());
    }

    @Test
    public void lockedStyleAsksThenRewardedAdUnlocksItAndOpensPreview() {
        AllStylesActivity screen = Robolectric.buildActivity(AllStylesActivity.class, new Intent(app, AllStylesActivity.class)).setup().get();
        // The pages come once the database has answered.
        waitFor(() -> ((ViewPager) screen.binding.viewPager).getAdapter() != null);
        // The extra idle time lets the first page create its list before the tap.
        idle(2);
        // LOCKED is an adapter position, so the tap relies on the built-in order keeping that
        // style at index 10.
        tap(page(screen, 0), LOCKED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a locked style asks first", dialog);
        assertTrue(dialog.isShowing());
        // No activity has started yet, so the dialog is the only result of the first tap.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Watching the ad needs a network and the ad unit the splash's config fetch stores; the
        // stand-in ad loads, shows and rewards at once.
        RemoteConfig.putRemoteValue(app, "REWARDED_MAIN", "rewarded-unit");
        goOnline();
        // goOnline has run just before this, so the click happens while a network is present.
        dialog.findViewById(2131362039).performClick();
        // The network goes inactive again right after the click, so the later steps run offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        idle(1);

        // A new AdManager reads the stored rewarded unlocks, so finding EMUI first shows that the
        // unlock was saved and not only held in memory.
        assertEquals("EMUI", new AdManager(app).getRewardedAds().get(0).styleName);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewApplyActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the style as text under StylesModel, so finding the name in it ties the
        // preview to EMUI.
        assertTrue(preview.getStringExtra("StylesModel").contains("EMUI"));

        // The stored unlock is read back: the next tap asks no more and goes on to the preview.
        ShadowDialog.reset();
        tap(page(screen, 0), LOCKED);
        idle(1);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PreviewApplyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumOpensLockedStyleAtOnce() {
        // As the purchase flow records it.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("KEY_REMOVE_ADS", true).commit();
        AllStylesActivity screen = Robolectric.buildActivity(AllStylesActivity.class, new Intent(app, AllStylesActivity.class)).setup().get();
        // The pages come once the database has answered.
        waitFor(() -> ((ViewPager) screen.binding.viewPager).getAdapter() != null);
        idle(2);
        tap(page(screen, 0), LOCKED);
        assertNull(ShadowDialog.getLatestDialog());
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewApplyActivity.class.getName(), preview.getComponent().getClassName());
        // The position extra must equal the tapped index, which ties the preview to the same
        // locked style.
        assertEquals(LOCKED, preview.getIntExtra("position", -1));
    }

    /** As the editor's save inserts a custom style. */
    private void saveStyle(String name) {
        // allowMainThreadQueries lets the insert below run synchronously on the test thread.
        AppDatabase.instance = Room.databaseBuilder(app, AppDatabase.class, "styles.db").allowMainThreadQueries().build();
        ModelStyles style = new ModelStyles(name, 7, 12, true, false, true, true, true, false);
        // The insert goes straight through insertAdapter and is finished when saveStyle returns,
        // so screens built afterwards can read the style.
        AppDatabase.instance.styleDao().insertAdapter.insert(style);
    }

    private void goOnline() {
        // Restores the network info saved in offline(), then marks the default network active.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        // Wi-Fi capabilities are attached to the restored active network, so a transport check
        // also finds the device online.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static Fragment fragment(AllStylesActivity screen, int position) {
        ViewPager pager = (ViewPager) screen.binding.viewPager;
        // instantiateItem returns the fragment the pager already holds at that position, or
        // creates one if there is none.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static RecyclerView page(AllStylesActivity screen, int position) {
        // getView is null until the fragment has a view, which is why callers wait for the pager
        // first.
        return fragment(screen, position).getView().findViewById(R.id.rvAllStyles);
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling first makes sure the target row is bound, since only bound rows have a view
        // holder.
        list.scrollToPosition(position);
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw NullPointerException here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1);
    }

    private static void layOut(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a fixed area, so its layout does not depend on
        // any parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle(int seconds) {
        // idleFor runs every main-looper task due within the given seconds, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
