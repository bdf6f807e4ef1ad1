package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import app.volume.panel.StartupTask;

import databinding.SplashBinding;

import randomness.RandomHolder;
import randomness.RandomCompanion;

import ranges.NumberRange;

import app.ui.callbacks.InterstitialLoadCallback;
import app.ui.callbacks.CodePointFormatter;
import app.ui.callbacks.DelayedShowRunnable;
import app.ui.callbacks.SplashViewFactory;
import app.ui.callbacks.SliderAnimatorListener;
import app.ui.callbacks.ConsentInfoListener;
import app.ui.callbacks.AnimatorEndListener;
import app.ui.callbacks.SliderAnimationListener;
import app.ui.callbacks.ActionReceiver;
import app.ui.callbacks.SplashSetupCoroutine;
import app.ui.callbacks.AppIntentFilter;
import app.ui.callbacks.ListTypeToken;

import app.text.StringUtils2;

import coroutines.DispatcherHolder;
import coroutines.CoroutineLauncher;

import app.billing.BaseAccessibilityActivity;
import app.billing.PackageFileUtils;

import app.ads.AdManager;

import splash.SplashInstaller;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import lazy.LazyValue;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

import app.compat.ShortcutApiHelper;
import app.compat.ShortcutSpec;
import app.compat.BackInvokedApi33Helper;
import app.compat.CompatHelper;

import app.loader.InsetsApi;

import app.receiver.Receiver;
import app.receiver.BroadcastRegistry;

import animation.AnimatorSetFactory;

import promo.AdsHolder;

import reflect.TypeTokenHelper;

import kotlin.random.RandomKt;

import json.GradientEncoder;

import app.ads2.RemoteConfig;

import splashcompat.SplashInstaller31;

/**
 * Splash screen that runs consent, ads and remote promotions while a progress bar fills, then
 * opens exactly one next screen and finishes.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseAccessibilityActivity {
    public InterstitialAd interstitialAd;

    public final LazyValue binding = LazyKt.lazy(new SplashViewFactory(this, 0));
    /**
     * When online and not purchased, this is spread over the progress steps: 10000 / 200 gives a
     * 50 ms step.
     */
    public long adTimeoutMs = 10000;
    public final long interstitialDelayMs = 2500;
    public final int progressMax = 200;
    public long progressDelayMs = 25;
    public static final int DEFAULT_FLAG = 0;
    public final LazyValue promoLoader = LazyKt.lazy(new SplashViewFactory(this, 1));
    public int retryCount;

    public final ActionReceiver loadInterstitialReceiver = new ActionReceiver(this, 0);
    public final LazyValue timeoutRunnable = LazyKt.lazy(new SplashViewFactory(this, 2));
    public final Handler handler = new Handler();
    /**
     * Set once navigation starts or the activity is destroyed; navigateNext and the delayed
     * interstitial check it, so only one next screen is ever started.
     */
    public boolean navigated;

    /**
     * Static so callbacks holding only the activity can start ad loading.
     */
    public static final void loadAds(final SplashActivity splashActivity) {
        MathUtils.initPreferences(splashActivity.getApplicationContext());
        // SPLASH_AD defaults to true; when it is false, the ads are skipped for this launch only,
        // because the flag is written back to true below.
        if (MathUtils.getPreferences().getBoolean("SPLASH_AD", true)) {
            if (CommonUtils.hasInternetConnection(splashActivity)) {
                String promBnAdresult = RemoteConfig.getRemoteValue((Context)splashActivity, "promotional_banner_ad_id");
                String promIcAdresult = RemoteConfig.getRemoteValue((Context)splashActivity, "promotional_icon__ad_id");
                Type promotionType = new ListTypeToken().type;

                Log.e("TAG", "promBnAdresult: ".concat(promBnAdresult));
                Log.e("TAG", "promotional_icon__ad_id: ".concat(promIcAdresult));

                // Both promotion values must be non-empty and not "//"; otherwise no promotion
                // list is stored and no app-open ad is requested.
                if ((promBnAdresult.length() > 0 && !promBnAdresult.equals("//")) && (promIcAdresult.length() > 0 && !promIcAdresult.equals("//")) )
                {
                    try {
                        List promBnAdList = (List) new GradientEncoder().fromJsonType(promBnAdresult, promotionType);
                        List promIcAdList = (List) new GradientEncoder().fromJsonToken(promIcAdresult, new TypeTokenHelper<>(promotionType));


                        if (promBnAdList == null || promBnAdList.isEmpty() || promIcAdList == null ||  promIcAdList.isEmpty() )  {
                            Log.e("promAd", "Parsed promotion lists are null or empty.");
                        } else {
                            Log.e("TAG", "promBnAdList.size: " + promBnAdList.size() );
                            Log.e("TAG", "promIcAdList.size: " + promIcAdList.size() );
                            PackageFileUtils.pendingRequests = promBnAdList;
                            PackageFileUtils.completedRequests = promIcAdList;


                            // Only the first entry of each list is kept as the current promotion;
                            // the full lists stay in pendingRequests and completedRequests.
                            PackageFileUtils.primaryAdStore = (AdsHolder) promBnAdList.get(0);
                            PackageFileUtils.secondaryAdStore = (AdsHolder) promIcAdList.get(0);
                            ((AdManager)splashActivity.promoLoader.getValue()).loadAppOpenAd((Context)splashActivity, new CodePointFormatter(0));
                        }

                    } catch (Exception e) {
                        // A parse failure is only logged, so startup continues without promotions.
                        Log.e("promAd", "Error parsing JSON: " + e.getMessage() );
                    }
                } else {
                    Log.e("promAd", "Ad results are null or empty.");
                }
            }

            String result = RemoteConfig.getRemoteValue((Context)splashActivity, "INTERSTITIAL_AFTER_SPLASH");
            // A value starting with "//" turns off the interstitial and cuts the timeout to
            // interstitialDelayMs, 2500 ms.
            if (result.length() > 0 && StringUtils2.startsWith( result, "//", false )) {
                splashActivity.adTimeoutMs = splashActivity.interstitialDelayMs;
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load((Context)splashActivity, result, adRequest, new InterstitialLoadCallback(splashActivity, 1));
            }
        } else {
            // Re-arms SPLASH_AD before leaving, so the next launch loads ads again.
            MathUtils.initPreferences(splashActivity.getApplicationContext());
            SharedPreferences.Editor editor = MathUtils.getPreferences().edit();
            editor.putBoolean("SPLASH_AD", true).apply();
            splashActivity.navigateNext();
        }
    }

    /**
     * Animates the slider over 300 ms to a random value drawn from NumberRange(0, max, 1); the end
     * listener gets max so it can run again.
     */
    public static final void animateSliderToRandom(int max, NormalVerticalSlider slider) {
        NumberRange range = new NumberRange(0, max, 1);
        RandomHolder random = RandomCompanion.defaultRandom;
        int random2;
        try {
            random2 = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            // An invalid range surfaces as NoSuchElementException with the same message, not as
            // IllegalArgumentException.
            throw new NoSuchElementException(e.getMessage());
        }

        ValueAnimator animator = ValueAnimator.ofInt(slider.getProgress(), random2);
        animator.setDuration(300);
        animator.addUpdateListener(new SliderAnimatorListener(slider, 1));
        animator.addListener(new SliderAnimationListener(max, slider));
        animator.start();
    }

    /**
     * Fills the bar from its current progress to its max; the end listener gets loadAdIfAvailable
     * to decide what follows.
     */
    public final void animateProgress(int durationMs, boolean loadAdIfAvailable) {
        ValueAnimator animator = ValueAnimator.ofInt(this.getBinding().progressSlider.getProgress(), this.getBinding().progressSlider.getMax());
        animator.setDuration((long)durationMs);
        animator.addUpdateListener(new SliderAnimatorListener(this, 0));
        animator.addListener(new AnimatorEndListener(loadAdIfAvailable, this));
        animator.start();
    }

    public final SplashBinding getBinding() {
        return (SplashBinding)this.binding.getValue();
    }

    /**
     * Publishes four dynamic shortcuts, then sets up the progress timer; it runs on the offline
     * path in onCreate.
     */
    public final void setupShortcuts() {

        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so a shortcut starts a fresh task rather than
        // stacking on an old one.
        Intent[] shortcutSettingOptions = new Intent[]{(new Intent("android.intent.action.MAIN", Uri.EMPTY, (Context)this, AllStylesActivity.class)).setFlags(32768).putExtra("isFromShortcut", "isFromShortcut") };
        ShortcutSpec shortcutAllStyles = new ShortcutSpec();
        shortcutAllStyles.context = this;
        shortcutAllStyles.id = "ID1";
        shortcutAllStyles.label = "Volume Styles";
        shortcutAllStyles.longLabel = "Volume Styles";
        shortcutAllStyles.icon = IconCompat.createWithResource(this, 2131231165);
        shortcutAllStyles.intents = shortcutSettingOptions;
        // Every spec is checked here for a non-empty label and at least one intent; a failure
        // throws before any shortcut is published.
        if (TextUtils.isEmpty(shortcutAllStyles.label)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (shortcutAllStyles.intents == null || shortcutAllStyles.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }


        Intent[] shortcutAppSettings = new Intent[]{(new Intent("android.intent.action.MAIN", Uri.EMPTY, (Context)this, AppSettingsActivity.class)).setFlags(32768).putExtra("isFromShortcut", "isFromShortcut") };
        ShortcutSpec shortcutAppSetting = new ShortcutSpec();
        shortcutAppSetting.context = this;
        shortcutAppSetting.id = "ID2";
        shortcutAppSetting.label = "Settings";
        shortcutAppSetting.longLabel = "App Settings";
        shortcutAppSetting.icon = IconCompat.createWithResource(this, 2131231231);
        shortcutAppSetting.intents = shortcutAppSettings;
        if (TextUtils.isEmpty(shortcutAppSetting.label)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (shortcutAppSetting.intents == null || shortcutAppSetting.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }


        ShortcutSpec shortcutRateUs = new ShortcutSpec();
        shortcutRateUs.context = this;
        shortcutRateUs.id = "ID3";
        shortcutRateUs.label = "Rate Us";
        shortcutRateUs.longLabel = "Rate Us";
        shortcutRateUs.icon = IconCompat.createWithResource(this, 2131231361);
        Intent shortcutRateUS = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        shortcutRateUs.intents = new Intent[]{shortcutRateUS};
        if (TextUtils.isEmpty(shortcutRateUs.label)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (shortcutRateUs.intents == null || shortcutRateUs.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }



        Intent[] shortcutsDetail = new Intent[]{new Intent("android.intent.action.SEND")};
        shortcutsDetail[0].setType("text/plain");
        String info = " http://play.google.com/store/apps/details?id=" + getPackageName();
        shortcutsDetail[0].putExtra("android.intent.extra.SUBJECT", "Volume Styles");
        shortcutsDetail[0].putExtra("android.intent.extra.TEXT", "Give your phone's volume interface a stylish look \n\n" + Uri.parse(info));
        ShortcutSpec shortcutShare = new ShortcutSpec();
        shortcutShare.context = this;
        shortcutShare.id = "ID4";
        shortcutShare.label = "Share App";
        shortcutShare.longLabel = "Share App";
        shortcutShare.icon = IconCompat.createWithResource(this, 2131231372);
        shortcutShare.intents = shortcutsDetail;
        if (TextUtils.isEmpty(shortcutShare.label)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (shortcutShare.intents == null || shortcutShare.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }


        ArrayList<ShortcutSpec> shortcuts = new ArrayList<>();
        shortcuts.add(shortcutAllStyles);
        shortcuts.add(shortcutAppSetting);
        shortcuts.add(shortcutRateUs);
        shortcuts.add(shortcutShare);

        if (Build.VERSION.SDK_INT <= 32) {
            ArrayList<ShortcutSpec> shortcutsCopy = new ArrayList<>(shortcuts);
            // Null check on every entry
            for (ShortcutSpec shortcut : shortcuts) {
                shortcut.getClass();
            }
            shortcuts = shortcutsCopy;
        }

        boolean success = true;
        // ShortcutManager exists only from API 25; on older devices nothing is published and
        // success stays true.
        if (Build.VERSION.SDK_INT >= 25) {

            ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>(shortcuts.size());

            for (ShortcutSpec shortcut : shortcuts) {
                shortcut.getClass();
                ShortcutApiHelper.prepare();
                ShortcutInfo.Builder builder = ShortcutApiHelper.newBuilder(shortcut.context, shortcut.id)
                        .setShortLabel(shortcut.label).setIntents(shortcut.intents);
                IconCompat icon = shortcut.icon;
                if (icon != null) {
                    ShortcutApiHelper.setIcon(builder, icon.f(shortcut.context));
                }
                if (!TextUtils.isEmpty(shortcut.longLabel)) {
                    ShortcutApiHelper.setLongLabel(builder, shortcut.longLabel);
                }
                if (!TextUtils.isEmpty(null)) {
                    ShortcutApiHelper.setDisabledMessage(builder);
                }
                ShortcutApiHelper.applyDefaults(builder);
                PersistableBundle extras = shortcut.extras;
                if (extras != null) {
                    ShortcutApiHelper.setExtras(builder, extras);
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 29 the builder marks the shortcut long-lived; below that, the flag is
                // stored in the extras as "extraLongLived" = false.
                if (sdkInt >= 29) {
                    InsetsApi.setLongLived(builder);
                } else {
                    if (shortcut.extras == null) {
                        shortcut.extras = new PersistableBundle();
                    }
                    ((BaseBundle) shortcut.extras).putBoolean("extraLongLived", false);
                    ShortcutApiHelper.setExtras(builder, shortcut.extras);
                }
                if (sdkInt >= 33) {
                    BackInvokedApi33Helper.applyApi33(builder);
                }
                shortcutInfos.add(builder.build());
            }

            ShortcutManager shortcutManager = (ShortcutManager)this.getSystemService(ShortcutManager.class);
            // setDynamicShortcuts replaces every dynamic shortcut this app had before.
            success = shortcutManager.setDynamicShortcuts(shortcutInfos);
        }

        if (success) {

            // getClass() is called only for its null check; a null saver throws a
            // NullPointerException here.
            CompatHelper.getShortcutSaver(this).getClass();
            CompatHelper.getShortcutSaver(this).getClass();

            // Look up shortcut listener implementations declared in the manifest
            if (CompatHelper.cache == null) {
                ArrayList cache = new ArrayList();
                PackageManager pm = this.getPackageManager();
                Intent queryIntent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
                queryIntent.setPackage(this.getPackageName());

                // 128 is PackageManager.GET_META_DATA; without it activityInfo.metaData is null
                // and every entry is skipped.
                for (ResolveInfo resolveInfo : pm.queryIntentActivities(queryIntent, 128)) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo == null) {
                        continue;
                    }
                    BaseBundle metaData = activityInfo.metaData;
                    if (metaData == null) {
                        continue;
                    }
                    String compatClass = metaData.getString("androidx.core.content.pm.shortcut_listener_impl");
                    if (compatClass == null) {
                        continue;
                    }
                    try {
                        Class clazz = Class.forName(compatClass, false, CompatHelper.class.getClassLoader());
                        boolean hasCompatActivity = clazz.getMethod("getInstance", Context.class).invoke((Object)null, this) != null;

                        if (hasCompatActivity) {
                            throw new ClassCastException();
                        }

                        cache.add(null);
                    } catch (Exception e) {
                    }
                }

                // Checked again before assigning, so an existing cache is never replaced.
                if (CompatHelper.cache == null) {
                    CompatHelper.cache = cache;
                }
            }

            Iterator listenerIterator = CompatHelper.cache.iterator();

            if (listenerIterator.hasNext()) {
                throw AnimatorSetFactory.errorForNext(listenerIterator);
            }
        }


        VolumeStyleApplication.lastSelectedStyle = -1;
        // 8 is View.GONE.
        this.getBinding().loadingLayout.setVisibility(8);

        // Spread the ad timeout over the progress steps only when online and not purchased
        if (MathUtils.isAdFree(this)) {
            progressDelayMs = 13L;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Transports 0, 1 and 4 are cellular, Wi-Fi and VPN. Any other network, or none,
                // takes the fixed 13 ms step (200 × 13 = 2600 ms).
                if (capabilities != null && (capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(4))) {
                    progressDelayMs = adTimeoutMs / progressMax;
                } else {
                    progressDelayMs = 13L;
                }
            } else {
                progressDelayMs = 13L;
            }
        }

        // The interstitial check runs after 2500 ms, separately from the step timer below.
        new Handler().postDelayed(new DelayedShowRunnable(this, 1), interstitialDelayMs);
        // The max must be set before the first step is posted, because the steps count toward
        // progressMax.
        this.getBinding().progressSlider.setMax(progressMax);
        handler.postDelayed((Runnable)timeoutRunnable.getValue(), progressDelayMs);
    }

    /**
     * Runs at most once. The order is: language not yet chosen goes to LanguageActivity; else the
     * demo (shown by default) goes to WalkThroughActivity; else purchased users go to HomeActivity
     * and others to PurchasePremiumActivity. The activity always finishes afterward.
     */
    public final void navigateNext() {
        if (!navigated) {
            navigated = true;
            SharedPreferences settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
            CommonUtils.settingsPrefs = settingsPrefs;
            // A missing Key_language_selection counts as a new user.
            if (!(settingsPrefs != null ? settingsPrefs.getBoolean("Key_language_selection", false) : false)) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(firebaseAnalytics, "newUsrSplsh_Opn");
                Intent intent = new Intent((Context)this, LanguageActivity.class);
                intent.putExtra("from", "fromSplash");
                // 805306368 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP.
                intent.addFlags(805306368);
                this.startActivity(intent);
            } else {
                SharedPreferences settingsPrefs1 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_FLAG);
                CommonUtils.settingsPrefs = settingsPrefs1;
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
            // KEY_IS_FIRST_TIME_RUN defaults to true, so KEY_IS_FIRST_TIME is written only once
            // that key has been stored as false.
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
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (Build.VERSION.SDK_INT >= 31 ? new SplashInstaller31(this) : new SplashInstaller(this, 13)).install();
        // The binding must be inflated and set before any progress or shortcut code reads its
        // views.
        this.setContentView(this.getBinding().root);

        CompletableFuture.runAsync(new StartupTask(3));
        CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherHolder.dispatcher), null, new SplashSetupCoroutine(this, null), 3);

        BroadcastRegistry broadcastRegistry = BroadcastRegistry.getInstance((Context)this);
        ActionReceiver actionReceiver = this.loadInterstitialReceiver;

        AppIntentFilter filter = new AppIntentFilter();
        filter.addAction("LoadInterstitial");

        // Both maps are changed under the registry's receivers lock, so receiver→filters and
        // action→entries stay consistent with each other.
        synchronized(broadcastRegistry.receivers) {
            Receiver receiver = new Receiver(filter, actionReceiver);
            ArrayList filters = (ArrayList) broadcastRegistry.receivers.get(actionReceiver);
            if (filters == null) {
                filters = new ArrayList(1);
                broadcastRegistry.receivers.put(actionReceiver, filters);
            }

            filters.add(receiver);

            // Each action of the filter points back to the same Receiver object that was stored
            // under the listener.
            for(int j = 0; j < filter.countActions(); ++j) {
                String action = filter.getAction(j);
                ArrayList entries = (ArrayList) broadcastRegistry.actions.get(action);
                if (entries == null) {
                    entries = new ArrayList(1);
                    broadcastRegistry.actions.put(action, entries);
                }

                entries.add(receiver);
            }

        }

        // Online, the consent update comes first, and both its success and failure go to
        // ConsentInfoListener. Offline, consent is skipped and the remote config is marked as not
        // fetched before shortcuts and progress start.
        if(CommonUtils.hasInternetConnection(this)){
            ConsentDebugSettings debugSettings = (new ConsentDebugSettings.Builder((Context)this)).setDebugGeography(1).build();
            ConsentRequestParameters parameters = (new ConsentRequestParameters.Builder()).setConsentDebugSettings(debugSettings).build();

            ConsentInformation consentInformation  = UserMessagingPlatform.getConsentInformation((Context)this);

            consentInformation.requestConsentInfoUpdate(this, parameters, new ConsentInfoListener(this), new ConsentInfoListener(this));
        }
        else {
            RemoteConfig.isRemoteConfigFetched(this, false);
            this.setupShortcuts();
        }
    }

    @Override
    public final void onDestroy() {
        // Set before the callbacks are removed, so a callback that was already queued still cannot
        // navigate.
        this.navigated = true;
        this.handler.removeCallbacks((Runnable)this.timeoutRunnable.getValue());
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back after an interstitial has loaded. The step timer is stopped, the bar
        // finishes in 300 ms, and the ad is shown after 500 ms unless navigation has already
        // started.
        if (hasFocus && this.interstitialAd != null) {
            this.handler.removeCallbacks((Runnable)this.timeoutRunnable.getValue());
            this.animateProgress(300, false);
            if (!this.navigated) {
                this.handler.postDelayed((Runnable)(new DelayedShowRunnable(this, 0)), 500L);
            }
        }
    }

    /**
     * Back is ignored while the splash is showing.
     */
    @Override
    public final void onBackPressed() {
    }
}
