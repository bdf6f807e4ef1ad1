/*
 * Drives the launch screen: it starts background setup, asks for ad consent when online, then
 * builds launcher shortcuts and steps a progress bar until it hands off to the next screen.
 * loadAds reads remote-config strings to load promotional ads and an interstitial, or navigates at
 * once when the SPLASH_AD preference is off. Progress ticks come from timeoutRunnable on the
 * shared handler, paced by progressDelayMs, which setupShortcuts derives from adTimeoutMs.
 * navigateNext routes by saved settings and finishes the activity, and the navigated flag keeps
 * that to one run even when several callbacks race to trigger it.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import app.volume.panel.IdleRunnable;

import bindings.SplashBinding;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

import app.ui.callbacks.InterstitialLoadCallback;
import app.ui.callbacks.CodePointFormatter;
import app.ui.callbacks.SplashRunnable;
import app.ui.callbacks.SplashViewFactory;
import app.ui.callbacks.SliderAnimatorListener;
import app.ui.callbacks.ConsentInfoListener;
import app.ui.callbacks.AnimatorEndListener;
import app.ui.callbacks.SliderAnimationListener;
import app.ui.callbacks.ActionReceiver;
import app.ui.callbacks.SplashSetupCoroutine;
import app.ui.callbacks.ListTypeToken;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import app.billing.BaseAccessibilityActivity;
import app.billing.PackageFileUtils;

import app.ads.AdManager;

import androidx.core.splashscreen.SplashScreen;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CompletableFuture;

import helpers.MathUtils;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import adsdata.AdsHolder;

import com.google.gson.reflect.TypeToken;

import kotlin.random.RandomKt;

import com.google.gson.Gson;

import app.ads2.RemoteConfig;


@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseAccessibilityActivity {
    /**
     * Null until an interstitial is loaded; onWindowFocusChanged only acts once it is non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * The view binding is created lazily on first access, which is the getBinding call in
     * onCreate's setContentView.
     */
    public final Lazy binding = LazyKt.lazy(new SplashViewFactory(this, 0));
    /**
     * Defaults to 10000 ms; loadAds lowers it to interstitialDelayMs when the interstitial is
     * switched off in remote config.
     */
    public long adTimeoutMs = 10000;
    public final long interstitialDelayMs = 2500;
    /**
     * Step count for the progress bar, used both as its max and as the divisor that turns
     * adTimeoutMs into a per-step delay.
     */
    public final int progressMax = 200;
    /**
     * Delay between progress ticks; setupShortcuts overwrites it before the first tick is posted.
     */
    public long progressDelayMs = 25;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Lazily built; loadAds casts its value to AdManager to load the promotional ad.
     */
    public final Lazy promoLoader = LazyKt.lazy(new SplashViewFactory(this, 1));
    public int retryCount;

    /**
     * Listens for the local "LoadInterstitial" broadcast; registered in onCreate and unregistered
     * in onDestroy.
     */
    public final ActionReceiver loadInterstitialReceiver = new ActionReceiver(this, 0);
    /**
     * A single lazily created Runnable instance, so removeCallbacks in onDestroy and
     * onWindowFocusChanged can cancel exactly what setupShortcuts posted.
     */
    public final Lazy timeoutRunnable = LazyKt.lazy(new SplashViewFactory(this, 2));
    /**
     * Only callbacks posted on this handler can be cancelled here; setupShortcuts posts one
     * delayed task on a separate Handler.
     */
    public final Handler handler = new Handler();
    /**
     * Set on the first navigateNext call and in onDestroy, so navigation happens at most once and
     * never after the activity is destroyed.
     */
    public boolean navigated;

    /**
     * The promotional step runs only when online, but the interstitial step after it runs whenever
     * SPLASH_AD is on, whatever happened to the promotional ads.
     */
    public static final void loadAds(final SplashActivity splashActivity) {
        MathUtils.initPreferences(splashActivity.getApplicationContext());
        // A missing key counts as true, so ads are tried unless the flag was explicitly cleared.
        if (MathUtils.getPreferences().getBoolean("SPLASH_AD", true)) {
            if (CommonUtils.hasInternetConnection(splashActivity)) {
                String promBnAdresult = RemoteConfig.getRemoteValue((Context)splashActivity, "promotional_banner_ad_id");
                String promIcAdresult = RemoteConfig.getRemoteValue((Context)splashActivity, "promotional_icon__ad_id");
                Type promotionType = new ListTypeToken().getType();

                Log.e("TAG", "promBnAdresult: ".concat(promBnAdresult));
                Log.e("TAG", "promotional_icon__ad_id: ".concat(promIcAdresult));

                // Both remote values must be non-empty and not exactly "//" before any parsing is
                // attempted.
                if ((promBnAdresult.length() > 0 && !promBnAdresult.equals("//")) && (promIcAdresult.length() > 0 && !promIcAdresult.equals("//")) )
                {
                    try {
                        // Both strings are parsed into lists with the same list type from
                        // ListTypeToken.
                        List promBnAdList = (List) new Gson().fromJson(promBnAdresult, promotionType);
                        List promIcAdList = (List) new Gson().fromJson(promIcAdresult, TypeToken.get(promotionType));


                        // The promo ad is loaded only when both lists hold at least one entry;
                        // otherwise the shared stores are left unchanged.
                        if (promBnAdList == null || promBnAdList.isEmpty() || promIcAdList == null ||  promIcAdList.isEmpty() )  {
                            Log.e("promAd", "Parsed promotion lists are null or empty.");
                        } else {
                            Log.e("TAG", "promBnAdList.size: " + promBnAdList.size() );
                            Log.e("TAG", "promIcAdList.size: " + promIcAdList.size() );
                            // Publishes the full lists through static fields, so other code can
                            // read them after this activity is gone.
                            PackageFileUtils.pendingRequests = promBnAdList;
                            PackageFileUtils.completedRequests = promIcAdList;


                            // Only the first entry of each list becomes the current store; a
                            // non-AdsHolder element throws here and lands in the catch below.
                            PackageFileUtils.primaryAdStore = (AdsHolder) promBnAdList.get(0);
                            PackageFileUtils.secondaryAdStore = (AdsHolder) promIcAdList.get(0);
                            ((AdManager)splashActivity.promoLoader.getValue()).loadPromoAd(splashActivity, new CodePointFormatter(0));
                        }

                    } catch (Exception e) {
                        // Parse and cast failures are logged and swallowed, so the interstitial
                        // step still runs.
                        Log.e("promAd", "Error parsing JSON: " + e.getMessage() );
                    }
                } else {
                    Log.e("promAd", "Ad results are null or empty.");
                }
            }

            String result = RemoteConfig.getRemoteValue((Context)splashActivity, "INTERSTITIAL_AFTER_SPLASH");
            // A value starting with "//" switches the interstitial off, and the progress timeout
            // shrinks to 2500 ms; any other value, empty included, is used as the ad unit id.
            if (result.length() > 0 && StringsKt.startsWith( result, "//", false )) {
                splashActivity.adTimeoutMs = splashActivity.interstitialDelayMs;
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The result arrives asynchronously through InterstitialLoadCallback, which is
                // given this activity.
                InterstitialAd.load((Context)splashActivity, result, adRequest, new InterstitialLoadCallback(splashActivity, 1));
            }
        } else {
            // The flag is reset to true before navigating, so a cleared SPLASH_AD skips ads for
            // only this one launch.
            MathUtils.initPreferences(splashActivity.getApplicationContext());
            SharedPreferences.Editor editor = MathUtils.getPreferences().edit();
            editor.putBoolean("SPLASH_AD", true).apply();
            splashActivity.navigateNext();
        }
    }

    /**
     * Animates the slider over 300 ms to a random value drawn from IntRange(0, max); the end
     * listener gets max so it can run again.
     */
    public static final void animateSliderToRandom(int max, NormalVerticalSlider slider) {
        IntRange range = new IntRange(0, max);
        Random random = Random.Default;
        int random2;
        try {
            // IntRange(0, max) is inclusive, so max = 200 yields 0..200; a negative max gives an
            // empty range, whose IllegalArgumentException is rethrown as NoSuchElementException.
            random2 = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }

        ValueAnimator animator = ValueAnimator.ofInt(slider.getProgress(), random2);
        animator.setDuration(300);
        animator.addUpdateListener(new SliderAnimatorListener(slider, 1));
        animator.addListener(new SliderAnimationListener(max, slider));
        animator.start();
    }

    /**
     * Runs the bar from its current value to its max over durationMs; AnimatorEndListener receives
     * loadAdIfAvailable and decides what happens when the run ends.
     */
    public final void animateProgress(int durationMs, boolean loadAdIfAvailable) {
        ValueAnimator animator = ValueAnimator.ofInt(this.getBinding().progressBar.getProgress(), this.getBinding().progressBar.getMax());
        animator.setDuration((long)durationMs);
        animator.addUpdateListener(new SliderAnimatorListener(this, 0));
        animator.addListener(new AnimatorEndListener(loadAdIfAvailable, this));
        animator.start();
    }

    public final SplashBinding getBinding() {
        return (SplashBinding)this.binding.getValue();
    }

    /**
     * Besides publishing four dynamic shortcuts, this starts the progress ticks, so it must run
     * after loadAds has had the chance to change adTimeoutMs.
     */
    public final void setupShortcuts() {

        // Each shortcut needs a stable id (ID1 to ID4), and reusing an id replaces that shortcut.
        Intent[] shortcutSettingOptions = new Intent[]{(new Intent("android.intent.action.MAIN", Uri.EMPTY, (Context)this, AllStylesActivity.class)).setFlags(32768).putExtra("isFromShortcut", "isFromShortcut") };
        ShortcutInfoCompat.Builder shortcutAllStyles = new ShortcutInfoCompat.Builder(this, "ID1");
        shortcutAllStyles.setShortLabel("Volume Styles");
        shortcutAllStyles.setLongLabel("Volume Styles");
        shortcutAllStyles.setIcon(IconCompat.createWithResource(this, 2131231165));
        shortcutAllStyles.setIntents(shortcutSettingOptions);
        // build() checks every shortcut for a non-empty label and at least one intent; a failure
        // throws before any shortcut is published.

        Intent[] shortcutAppSettings = new Intent[]{(new Intent("android.intent.action.MAIN", Uri.EMPTY, (Context)this, AppSettingsActivity.class)).setFlags(32768).putExtra("isFromShortcut", "isFromShortcut") };
        ShortcutInfoCompat.Builder shortcutAppSetting = new ShortcutInfoCompat.Builder(this, "ID2");
        shortcutAppSetting.setShortLabel("Settings");
        shortcutAppSetting.setLongLabel("App Settings");
        shortcutAppSetting.setIcon(IconCompat.createWithResource(this, 2131231231));
        shortcutAppSetting.setIntents(shortcutAppSettings);


        ShortcutInfoCompat.Builder shortcutRateUs = new ShortcutInfoCompat.Builder(this, "ID3");
        shortcutRateUs.setShortLabel("Rate Us");
        shortcutRateUs.setLongLabel("Rate Us");
        shortcutRateUs.setIcon(IconCompat.createWithResource(this, 2131231361));
        // This shortcut opens the app's store listing built from the package name, not an
        // activity.
        Intent shortcutRateUS = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        shortcutRateUs.setIntents(new Intent[]{shortcutRateUS});



        // The share shortcut sends plain text with a subject and the store link in its body.
        Intent[] shortcutsDetail = new Intent[]{new Intent("android.intent.action.SEND")};
        shortcutsDetail[0].setType("text/plain");
        String info = " http://play.google.com/store/apps/details?id=" + getPackageName();
        shortcutsDetail[0].putExtra("android.intent.extra.SUBJECT", "Volume Styles");
        shortcutsDetail[0].putExtra("android.intent.extra.TEXT", "Give your phone's volume interface a stylish look \n\n" + Uri.parse(info));
        ShortcutInfoCompat.Builder shortcutShare = new ShortcutInfoCompat.Builder(this, "ID4");
        shortcutShare.setShortLabel("Share App");
        shortcutShare.setLongLabel("Share App");
        shortcutShare.setIcon(IconCompat.createWithResource(this, 2131231372));
        shortcutShare.setIntents(shortcutsDetail);


        ArrayList<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        shortcuts.add(shortcutAllStyles.build());
        shortcuts.add(shortcutAppSetting.build());
        shortcuts.add(shortcutRateUs.build());
        shortcuts.add(shortcutShare.build());

        // ShortcutManager exists only from API 25; on older devices nothing is published.
        // setDynamicShortcuts replaces every dynamic shortcut this app had before.
        ShortcutManagerCompat.setDynamicShortcuts(this, shortcuts);

        VolumeStyleApplication.lastSelectedStyle = -1;
        // Hides the loading layout before the progress bar starts.
        this.getBinding().loadingLayout.setVisibility(8);

        // Spread the ad timeout over the progress steps only when online and not purchased
        if (MathUtils.isAdFree(this)) {
            progressDelayMs = 13L;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null && (capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(4))) {
                    // With the default 10000 ms timeout and 200 steps this gives 50 ms per tick;
                    // after loadAds lowers it to 2500 ms, integer division gives 12 ms.
                    progressDelayMs = adTimeoutMs / progressMax;
                } else {
                    progressDelayMs = 13L;
                }
            } else {
                progressDelayMs = 13L;
            }
        }

        // Posted on a fresh Handler, so onDestroy's removeCallbacks on the field handler does not
        // cancel it.
        new Handler().postDelayed(new SplashRunnable(this, 1), interstitialDelayMs);
        // The max is set before the first tick, so the ticks are counted against 200 steps.
        this.getBinding().progressBar.setMax(progressMax);
        // Only the first tick is scheduled here; the following ticks are expected to come from
        // timeoutRunnable itself.
        handler.postDelayed((Runnable)timeoutRunnable.getValue(), progressDelayMs);
    }

    public final void navigateNext() {
        // Guard first, so a later caller (timeout, ad callback, focus change) returns without
        // starting a second activity.
        if (!navigated) {
            navigated = true;
            SharedPreferences settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
            CommonUtils.settingsPrefs = settingsPrefs;
            // A missing or false language flag treats the user as new and sends them to language
            // selection.
            if (!(settingsPrefs != null ? settingsPrefs.getBoolean("Key_language_selection", false) : false)) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(firebaseAnalytics, "newUsrSplsh_Opn");
                Intent intent = new Intent((Context)this, LanguageActivity.class);
                intent.putExtra("from", "fromSplash");
                intent.addFlags(805306368);
                this.startActivity(intent);
            } else {
                SharedPreferences settingsPrefs1 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
                CommonUtils.settingsPrefs = settingsPrefs1;
                // The walkthrough defaults to on, so it shows until the flag is stored as false,
                // and no analytics event is logged on this path.
                if (settingsPrefs1 != null && settingsPrefs1.getBoolean("Key_show_demo", true)) {
                    Intent walkThroughIntent = new Intent((Context)this, WalkThroughActivity.class);
                    walkThroughIntent.addFlags(805306368);
                    this.startActivity(walkThroughIntent);
                }
                else if (MathUtils.isAdFree(this)) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics, "returnUsrSplsh_Opn");
                    Intent homeIntent = new Intent((Context)this, HomeActivity.class);
                    homeIntent.putExtra("from", "fromSplash");
                    homeIntent.addFlags(805306368);
                    this.startActivity(homeIntent);
                }
                else {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics, "returnUsrSplsh_Opn");
                    Intent premiumIntent = new Intent((Context)this, PurchasePremiumActivity.class);
                    premiumIntent.putExtra("from", "fromSplash");
                    premiumIntent.addFlags(805306368);
                    this.startActivity(premiumIntent);
                }
            }

            SharedPreferences settingsPrefs1 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
            CommonUtils.settingsPrefs = settingsPrefs1;
            // A missing key reads as true, so the block below runs only once KEY_IS_FIRST_TIME_RUN
            // has been stored as false.
            boolean key_is_first_time_run = settingsPrefs1 != null && settingsPrefs1.getBoolean("KEY_IS_FIRST_TIME_RUN", true);
            if (!key_is_first_time_run) {

                SharedPreferences settingsPrefs2 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
                CommonUtils.settingsPrefs = settingsPrefs2;


                SharedPreferences.Editor editor = settingsPrefs2 != null ? settingsPrefs2.edit() : null;

                if (editor !=null ) {
                    editor.putBoolean("KEY_IS_FIRST_TIME", true);
                }
                if (editor !=null ) {
                    editor.apply();
                }

                SharedPreferences settingsPrefs3 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
                CommonUtils.settingsPrefs = settingsPrefs3;


                Log.e("TAG", (new StringBuilder())
                        .append("onTerminate:   isFirstTime    onActivityDestroyed")
                        .append(settingsPrefs3 != null ? (settingsPrefs3.getBoolean("KEY_IS_FIRST_TIME", false) ? true : false) : false)
                        .toString());
            }
            // Finishing is unconditional within the guard, so the splash always leaves the back
            // stack once navigation starts.
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        // This first getBinding call creates the lazy binding.
        this.setContentView(this.getBinding().root);

        CompletableFuture.runAsync(new IdleRunnable(3));
        // The coroutine runs on the main dispatcher in a scope created here, not one bound to this
        // activity.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashSetupCoroutine(this, null));

        LocalBroadcastManager broadcastRegistry = LocalBroadcastManager.getInstance((Context)this);
        ActionReceiver actionReceiver = this.loadInterstitialReceiver;

        IntentFilter filter = new IntentFilter();
        filter.addAction("LoadInterstitial");

        // Registered before the consent request, so a "LoadInterstitial" broadcast sent during it
        // is not lost.
        broadcastRegistry.registerReceiver(actionReceiver, filter);

        if(CommonUtils.hasInternetConnection(this)){
            ConsentDebugSettings debugSettings = (new ConsentDebugSettings.Builder((Context)this)).setDebugGeography(1).build();
            ConsentRequestParameters parameters = (new ConsentRequestParameters.Builder()).setConsentDebugSettings(debugSettings).build();

            ConsentInformation consentInformation  = UserMessagingPlatform.getConsentInformation((Context)this);

            // The same listener type handles both the success and failure callbacks of the consent
            // update.
            consentInformation.requestConsentInfoUpdate(this, parameters, new ConsentInfoListener(this), new ConsentInfoListener(this));
        }
        else {
            // Offline, consent is skipped and setupShortcuts starts the progress at once.
            RemoteConfig.isRemoteConfigFetched(this, false);
            this.setupShortcuts();
        }
    }

    @Override
    public final void onDestroy() {
        // Marking navigated first blocks any callback that fires during or after destruction from
        // opening a new screen.
        this.navigated = true;
        // Stops the pending progress tick so it cannot touch the destroyed views.
        this.handler.removeCallbacks((Runnable)this.timeoutRunnable.getValue());
        LocalBroadcastManager.getInstance((Context)this).unregisterReceiver(this.loadInterstitialReceiver);
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only when the window regains focus while an interstitial is loaded.
        if (hasFocus && this.interstitialAd != null) {
            this.handler.removeCallbacks((Runnable)this.timeoutRunnable.getValue());
            // Stops the timed ticks and completes the bar in 300 ms without asking for another ad.
            this.animateProgress(300, false);
            if (!this.navigated) {
                // The follow-up step is delayed 500 ms and skipped entirely if navigation already
                // happened.
                this.handler.postDelayed((Runnable)(new SplashRunnable(this, 0)), 500L);
            }
        }
    }

    /**
     * Left empty so the back button cannot leave the splash before navigation.
     */
    @Override
    public final void onBackPressed() {
    }
}
