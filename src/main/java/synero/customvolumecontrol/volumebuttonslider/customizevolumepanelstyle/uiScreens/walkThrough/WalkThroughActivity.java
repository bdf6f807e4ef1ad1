/*
 * Runs a walkthrough screen: a pager of pages with a row of dot indicators under it. onCreate
 * shows the lazily built binding, hides the navigation bars, loads a native ad and an interstitial
 * ad, and logs one of two open events depending on the "from" extra. It then fills pageLayoutIds
 * before updateDots reads it, and attaches PageAdapter and the shared PageChangeListener.
 * showHelpThenContinue either just finishes, when the screen was opened with the FromSettings
 * extra, or clears the show-demo preference, resets VolumeStyleApplication.lastSelectedStyle and
 * shows the interstitial with a PageAction continuation.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough;

import app.shortcuts.ClickDispatcher;

import app.shortcuts.ClickRouter;

import databinding.MediaViewHolder;

import app.walkthrough.GlobalLayoutListener;
import app.walkthrough.PageAction;
import app.walkthrough.PageAdapter;
import app.walkthrough.PageChangeListener;


import app.billing.BaseAccessibilityActivity;

import app.ads.AdManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.indexed.CommonUtils;

import androidx.core.content.ContextCompat;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class WalkThroughActivity extends BaseAccessibilityActivity {
    /**
     * Built on the first getBinding() call; in this class that first call is setContentView in
     * onCreate, so the views exist before anything else touches them.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new PageAction(this, 0));
    public boolean fromSettings;
    /**
     * Replaced in onCreate by the "from" extra; the empty default only lasts until then.
     */
    public String fromScreen = "";
    public static final int DEFAULT_INDEX = 0;


    public final Lazy adManagerLazy = LazyKt.lazy(new PageAction(this, 1));
    /**
     * Stays null until onCreate assigns it, so updateDots must not run before that point; its
     * length sets how many dots are drawn.
     */
    public int[] pageLayoutIds;
    /**
     * A single instance, registered on the pager in onCreate.
     */
    public final PageChangeListener pageChangeListener = new PageChangeListener(this);

    public final MediaViewHolder getBinding() {
        return (MediaViewHolder) bindingLazy.getValue();
    }

    /**
     * On API 30 and above only the navigation bars are hidden, and a swipe shows them briefly;
     * older versions use view flags. Any exception is printed and swallowed, so a failure leaves
     * the bars visible rather than crashing onCreate.
     */
    public final void hideSystemUi() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    windowInsetsController.hide(WindowInsets.Type.navigationBars());
                }
            } else {
                // Unlike the API 30 branch, these flags also hide the status bar (FULLSCREEN), and
                // IMMERSIVE_STICKY keeps the bars hidden after a swipe.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) | (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN) | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole dot row on every call: one gray, size-35 dot per page, then the dot at
     * index i is recolored and enlarged to 45. With 3 pages and i = 1, dots 0 and 2 stay gray and
     * dot 1 is highlighted. i must lie within 0..length-1, or the array access throws.
     */
    public final void updateDots(int i) {
        int[] iArr = this.pageLayoutIds;
        int size = iArr.length;
        TextView[] textViewArr = new TextView[size];
        int color = ContextCompat.getColor(this, R.color.primaryTextColor);
        int color2 = ContextCompat.getColor(this, R.color.gray_color2);
        // Clearing first keeps repeated calls from stacking extra dots onto the row.
        getBinding().dotsLayout.removeAllViews();
        for (int i2 = 0; i2 < size; i2++) {
            textViewArr[i2] = new TextView(this);
            TextView textView = textViewArr[i2];
            if (textView != null) {
                textView.setText(Html.fromHtml("&#8226;"));
            }
            TextView textView2 = textViewArr[i2];
            if (textView2 != null) {
                textView2.setTextSize(35.0f);
            }
            TextView textView3 = textViewArr[i2];
            if (textView3 != null) {
                textView3.setGravity(17);
            }
            TextView textView4 = textViewArr[i2];
            if (textView4 != null) {
                textView4.setTextColor(color2);
            }
            getBinding().dotsLayout.addView(textViewArr[i2]);
        }
        // With no pages there is no dot to highlight, so the index is not touched.
        if (!(size == 0)) {
            TextView textView5 = textViewArr[i];
            if (textView5 != null) {
                textView5.setTextColor(color);
            }
            TextView textView6 = textViewArr[i];
            if (textView6 != null) {
                textView6.setTextSize(45.0f);
            }
        }
    }

    /**
     * Opened with the FromSettings extra it simply closes; otherwise it records that the demo was
     * seen, then moves on only through the interstitial's completion callback.
     */
    public final void showHelpThenContinue() {
        if (getIntent().hasExtra("FromSettings")) {
            finish();
        } else {
            SharedPreferences sharedPreferences =
                getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE);
            // Stores the preferences in the shared static, which VolumeStyleApplication also sets.
            CommonUtils.settingsPrefs = sharedPreferences;
            if (sharedPreferences != null) {
                // apply() writes in the background, so the flag may not be on disk yet when the ad
                // shows.
                sharedPreferences.edit().putBoolean("Key_show_demo", false).apply();
            }
            VolumeStyleApplication.lastSelectedStyle = -1;


            ((AdManager) adManagerLazy.getValue()).showInterstitial(
                "INTERSTITIAL_HELP_SCREEN",
                this,
                (TextView) getBinding().adLoadingLayout.loadingText, new PageAction(this, 2)
            );
        }
    }

    /**
     * The analytics event is logged only while isLocked is false; finish() then runs in every
     * case.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (!isLocked) {

            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "bakSetngHlp_NoActn"
            );
        }

        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        hideSystemUi();
        ((AdManager) this.adManagerLazy.getValue()).loadNativeAd(
            this,
            R.layout.native_layout_ad_shimmer,
            getBinding().nativeAdContainer,
            "NATIVE_SETTINGS"
        );
        // String.valueOf turns a missing extra into the text "null", so fromScreen is never null
        // and a missing extra takes the else branch below.
        fromScreen = String.valueOf(getIntent().getStringExtra("from"));


        if (fromScreen.equals("fromSplash")) {
            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "onbordng_opn"
            );
        } else {
            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "setng_hlpOpn"
            );
        }
        ((AdManager) this.adManagerLazy.getValue()).loadInterstitial("INTERSTITIAL_HELP_SCREEN");
        MediaViewHolder binding = getBinding();
        // Three entries using the same layout; the array length, not the layouts, decides the dot
        // count, and it must be set before updateDots on the next line.
        pageLayoutIds =
            new int[]{R.layout.walkthrough_new_1, R.layout.walkthrough_new_1, R.layout.walkthrough_new_1};
        updateDots(DEFAULT_INDEX);
        PageAdapter adapter = new PageAdapter(this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this.pageChangeListener);

        // When coming from the splash screen, the pager jumps to index 2 and a fake drag is
        // started on it.
        if (fromScreen.equals("fromSplash")) {
            binding.viewPager.setCurrentItem(2);
            binding.viewPager.beginFakeDrag();
        }


        binding.nextButton.setOnClickListener(new ClickDispatcher(6, this, binding));
        binding.skipButton.setOnClickListener(new ClickRouter(this, 10));
    }

    /**
     * Each focus change, whether gained or lost, adds another GlobalLayoutListener to the decor
     * view's tree observer.
     */
    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }
}
