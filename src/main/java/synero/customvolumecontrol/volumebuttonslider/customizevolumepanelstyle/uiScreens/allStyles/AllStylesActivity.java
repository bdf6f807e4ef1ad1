/*
 * Shows the volume-styles screen. onCreate checks that the inflated layout has every required
 * view, keeps the needed ones in an AllStylesBinding, reads the launch path from the intent, adds
 * the styles tab and observes all stored styles from a Room database held in a static field. The
 * promo icon ad is shown or hidden in both onCreate and onResume from the same checks: loaded
 * promo requests, the PROM_IC_AD_DOWNLOAD preference and a connection. Because onResume always
 * follows onCreate, a fresh screen loads the icon ad twice. Back and the home item return to
 * HomeActivity after overlay or shortcut launches.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles;

import adsdata.AdsHolder;

import app.volume.scheduling.AllStylesBinding;

import app.volume.panel.DispatchLambda;
import app.volume.panel.ResultDispatcher;

import includes.IncludedBinding;

import results.ConnectionCheck;

import elnorel.ItemBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

import app.ui.callbacks.LiveDataObserverWrapper;

import app.billing.BaseAccessibilityActivity;
import app.billing.PackageFileUtils;

import app.ads.AdManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import helpers.MathUtils;

import listeners.AllStylesClickListener;

import helpers.ViewFinder;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class AllStylesActivity extends BaseAccessibilityActivity {
    /**
     * Null until onCreate has found every required view; onResume and the promo code dereference
     * it directly, so they rely on onCreate having completed.
     */
    public AllStylesBinding binding;
    /**
     * Item index passed to loadIconAd; it stays 0 until onResume draws a random one, and keeps its
     * last value when there is at most one promo item.
     */
    public int adIndex;
    /**
     * The AdManager is built by DispatchLambda kind 3 on the first getValue(), so no manager is
     * created unless an icon ad is loaded.
     */
    public final Lazy adManager;
    /**
     * Set in onCreate from the intent extras; the launch checks are exclusive, so at most one of
     * the three flags is set by one launch.
     */
    public boolean isFromExitScreen;
    public boolean isFromOverlay;
    public boolean isFromShortcut;
    /**
     * Value of the "tab" extra for exit-screen launches, default 0; only 0 leads to the styles tab
     * being added.
     */
    public int exitTab;

    public static final int DEFAULT_TAB = 0;

    public List styleList;

    public AllStylesActivity() {
        this.styleList = new ArrayList();
        this.adManager = LazyKt.lazy(new DispatchLambda(this, 3));

        // Registering in the constructor meets the rule that a result launcher must be registered
        // before the activity reaches STARTED.
        this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConnectionCheck(this, 15));
    }

    /**
     * Restyles every tab label: the tab at selectedTabPosition gets text and a 2px stroke of -1
     * (all bits set, opaque white), and the rest get -7829368. Each has a fill of 0 (fully
     * transparent). Example: with 3 tabs and position 1, tab 1 uses -1 and tabs 0 and 2 use
     * -7829368.
     */
    public final void highlightSelectedTab(int selectedTabPosition) {
        AllStylesBinding allStylesBinding = this.binding;
        TabLayout tabLayout;
        int tabCount = ((allStylesBinding == null || (tabLayout = (TabLayout) allStylesBinding.tabLayout) == null) ? null : tabLayout.getTabCount()).intValue();
        for (int i = 0; i < tabCount; i++) {
            AllStylesBinding allStylesBinding2 = this.binding;
            TabLayout tabLayout2;
            TabLayout.Tab tab = (allStylesBinding2 == null || (tabLayout2 = (TabLayout) allStylesBinding2.tabLayout) == null) ? null : tabLayout2.getTabAt(i);
            if (tab != null) {
                // The tab view's child at index 1 is taken as the label; if it is not a TextView,
                // that tab is left unchanged.
                View tabView2 = tab.view.getChildAt(1);
                TextView textView = tabView2 instanceof TextView ? (TextView) tabView2 : null;
                if (textView != null) {
                    // A new drawable per tab keeps the stroke color of one tab from changing
                    // another tab's background.
                    GradientDrawable drawable = new GradientDrawable();
                    if (i == selectedTabPosition) {
                        textView.setTextColor(-1);
                        drawable.setColor(0);
                        drawable.setStroke(2, -1);
                    } else {
                        textView.setTextColor(-7829368);
                        drawable.setColor(0);
                        drawable.setStroke(2, -7829368);
                    }
                    // Corner radius and padding are raw pixels, not dp, so they look smaller on
                    // denser screens.
                    drawable.setCornerRadius(12f);
                    textView.setPadding(20, 20, 20, 20);
                    textView.setBackground(drawable);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Overlay and shortcut launches go to HomeActivity instead of the default back, and this
        // screen is finished so it does not stay under Home.
        if (this.isFromOverlay || this.isFromShortcut) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        // Only the ordinary back path logs the no-action event before the default back handling.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        CommonUtils.logAnalyticsEvent(firebaseAnalytics, "setngAllVolum_NoActn");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_all_styles, null, false);
        // i always holds the ID about to be looked up, so when a lookup returns null the exception
        // at the end names that view. Example: a missing tabLayout leaves i at R.id.tabLayout.
        int i = R.id.all_styles_tv;

        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.all_styles_tv);
        if (textView != null) {
            i = R.id.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerLayout);
            if (headerLayout != null) {
                i = R.id.topIcon;
                ShapeableImageView topIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.topIcon);
                if (topIcon != null) {
                    i = R.id.ad_container;
                    ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
                    if (adContainer != null) {
                        i = R.id.promoIcon;
                        ShapeableImageView promoIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.promoIcon);

                        if (promoIcon != null) {
                            i = R.id.titlesBorder;
                            View titlesBorder = ViewBindings.findChildViewById(view, R.id.titlesBorder);
                            if (titlesBorder != null) {
                                // The included border is passed to its own binding to check its
                                // children; the returned binding is not kept.
                                IncludedBinding.bind(titlesBorder);
                                i = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                                if (tabLayout != null) {
                                    i = R.id.titleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                    if (titleText != null) {
                                        i = R.id.viewPager;
                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                        if (viewPager != null) {
                                            // The layout's root is a ConstraintLayout, and it
                                            // becomes the content view.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            AllStylesBinding allStylesBinding = new AllStylesBinding();
                                            allStylesBinding.topIcon = topIcon;
                                            allStylesBinding.adContainer = adContainer;
                                            allStylesBinding.promoIcon = promoIcon;
                                            allStylesBinding.tabLayout = tabLayout;
                                            allStylesBinding.viewPager = viewPager;
                                            // Assigned before any later step in this method reads
                                            // this.binding.
                                            this.binding = allStylesBinding;

                                            setContentView(root);

                                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                            CommonUtils.logAnalyticsEvent(firebaseAnalytics, "setngAllVolum_Opn");

                                            // The promo icon ad is shown only when promo data is loaded, enabled and the device is online
                                            List completedRequests = PackageFileUtils.completedRequests;
                                            // Only the first request (index 0) is given to the ad
                                            // manager.
                                            if (completedRequests != null && !((Collection) completedRequests).isEmpty()) {
                                                SharedPreferences preferences = ViewFinder.getDefaultPreferences(this);
                                                // The static MathUtils.preferences field is
                                                // overwritten with the default preferences on every
                                                // check.
                                                MathUtils.preferences = preferences;
                                                if (preferences.getBoolean("PROM_IC_AD_DOWNLOAD", false) && CommonUtils.hasInternetConnection(this)) {
                                                    ((ConstraintLayout) this.binding.adContainer).setVisibility(View.VISIBLE);
                                                    ((AdManager) this.adManager.getValue()).loadIconAd((ShapeableImageView) this.binding.promoIcon,
                                                            this.adIndex, (AdsHolder) PackageFileUtils.completedRequests.get(0), "All_Styles_PromIC_Ad", this);
                                                } else {
                                                    ((ConstraintLayout) this.binding.adContainer).setVisibility(View.GONE);
                                                }
                                            } else {
                                                ((ConstraintLayout) this.binding.adContainer).setVisibility(View.GONE);
                                            }

                                            ((ShapeableImageView) this.binding.promoIcon).setOnClickListener(new AllStylesClickListener(this, 0));

                                            // The extras are checked in this order, and only the
                                            // first one present sets its flag.
                                            if (getIntent().hasExtra("FromOverlay")) {
                                                this.isFromOverlay = getIntent().getBooleanExtra("isFromOverlay", true);
                                            } else if (getIntent().hasExtra("isFromShortcut")) {
                                                FirebaseAnalytics shortcutAnalytics = FirebaseAnalytics.getInstance(this);
                                                CommonUtils.logAnalyticsEvent(shortcutAnalytics, "shrtCut_volumStyl_opn");
                                                this.isFromShortcut = true;
                                            } else if (getIntent().hasExtra("isFromExitScreen")) {
                                                this.isFromExitScreen = true;
                                                Intent intent = getIntent();
                                                // A missing "tab" extra gives 0, which leads to the
                                                // styles tab being added.
                                                Integer num = intent != null ? Integer.valueOf(intent.getIntExtra("tab", 0)) : null;
                                                this.exitTab = num.intValue();
                                            }

                                            // Exit-screen launches add the styles tab only when
                                            // exitTab is 0. Every other launch always adds it.
                                            if (this.isFromExitScreen) {
                                                if (this.exitTab == 0) {
                                                    AllStylesBinding exitBinding = this.binding;
                                                    if (exitBinding != null) {
                                                        TabLayout tabLayout2 = (TabLayout) exitBinding.tabLayout;
                                                        TabLayout.Tab tab = tabLayout2.newTab();
                                                        tab.setText(getString(R.string.volume_styles));
                                                        // The second argument selects the new tab only when
                                                        // the layout has no tabs yet, so an existing
                                                        // selection is kept.
                                                        tabLayout2.addTab(tab, tabLayout2.getTabCount() == 0);
                                                    }
                                                }
                                            } else {
                                                AllStylesBinding nextBinding = this.binding;
                                                if (nextBinding != null) {
                                                    TabLayout tabLayout3 = (TabLayout) nextBinding.tabLayout;
                                                    TabLayout.Tab tab = tabLayout3.newTab();
                                                    tab.setText(getString(R.string.volume_styles));
                                                    tabLayout3.addTab(tab, tabLayout3.getTabCount() == 0);
                                                }
                                            }

                                            // Lazily create the shared database instance
                                            if (AppDatabase.instance == null) {
                                                // The lock is the Kotlin class object for
                                                // AppDatabase. The builder uses the application
                                                // context, so the static instance does not hold this
                                                // activity.
                                                synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                                                    Context applicationContext = getApplicationContext();
                                                    RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext,
                                                            AppDatabase.class, "styles.db");
                                                    // Without this, Room rejects queries run on the main
                                                    // thread.
                                                    builder.allowMainThreadQueries();
                                                    AppDatabase.instance = (AppDatabase) builder.build();
                                                }
                                            }

                                            AppDatabase database = AppDatabase.instance;
                                            if (database != null) {
                                                ItemBinding styleDao = database.styleDao();
                                                if (styleDao != null) {
                                                    LiveData allStyles = styleDao.getAllStyles();
                                                    ResultDispatcher stylesObserver = new ResultDispatcher(this, 2);
                                                    // The lifecycle owner is this activity, so LiveData
                                                    // delivers changes only while the activity is
                                                    // started and drops the observer on destroy.
                                                    allStyles.observe(this, new LiveDataObserverWrapper(stylesObserver, 1));
                                                }
                                            }

                                            AllStylesBinding binding4 = this.binding;
                                            if (binding4 != null) {
                                                ((ShapeableImageView) binding4.topIcon).setOnClickListener(new AllStylesClickListener(this, 1));
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID in i into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Lazy lazyValue = VolumeStyleApplication.lazyValue;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button; it uses the same overlay and shortcut
        // rule as onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (this.isFromOverlay || this.isFromShortcut) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                // Here neither flag is set, so onBackPressed logs the no-action event before the
                // default back runs.
                onBackPressed();
                finish();
            }
        } else {
            // Any other item only shows its numeric ID in a short toast (duration 0).
            Toast.makeText(this, "" + item.getItemId(), 0).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the promo checks each time the screen comes to the foreground, so a lost
        // connection or a changed preference hides the ad.
        List completedRequests = PackageFileUtils.completedRequests;
        if (completedRequests != null && !((Collection) completedRequests).isEmpty()) {
            SharedPreferences preferences = ViewFinder.getDefaultPreferences(this);
            MathUtils.preferences = preferences;

            if (preferences.getBoolean("PROM_IC_AD_DOWNLOAD", false) &&
                    CommonUtils.hasInternetConnection(this)) {
                List requests = PackageFileUtils.completedRequests;
                // The list is read again, and the first request must have non-null items before an
                // index is drawn.
                if (requests != null && !((Collection) requests).isEmpty() && ((AdsHolder) requests.get(0)).getItems() != null) {
                    ArrayList items = ((AdsHolder) requests.get(0)).getItems();
                    // Pick a random promo icon when more than one is available
                    if ((items != null ? items.size() : 0) > 1) {
                        ArrayList items2 = ((AdsHolder) requests.get(0)).getItems();
                        int size = items2.size();
                        // The upper bound is exclusive: with 4 items, adIndex is 0, 1, 2 or 3.
                        this.adIndex = Random.Default.nextInt(0, size);
                    }
                }
                ((ConstraintLayout) this.binding.adContainer).setVisibility(View.VISIBLE);
                ((AdManager) this.adManager.getValue()).loadIconAd((ShapeableImageView) this.binding.promoIcon,
                        this.adIndex, (AdsHolder) PackageFileUtils.completedRequests.get(0), "All_Styles_PromIC_Ad", this);
                // Returning skips the hide below; each failed check falls through to GONE.
                return;
            }
        }
        ((ConstraintLayout) this.binding.adContainer).setVisibility(View.GONE);
    }

}
