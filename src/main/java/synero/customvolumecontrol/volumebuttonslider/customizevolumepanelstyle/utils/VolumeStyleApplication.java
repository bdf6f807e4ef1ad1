/*
 * Sets up process-wide state when the application starts and keeps it in statics that screens read
 * and reset, such as instance, lastSelectedStyle and CommonUtils.settingsPrefs. onCreate clears
 * the stored ad-click data once a day has passed, applies the saved theme mode and locale, and
 * registers a connectivity receiver. It then logs a start event that depends on connectivity and
 * starts subscription and purchase checks through AppThemeBinding. onConfigurationChanged applies
 * LocaleHolder.locale again so a system change does not replace the chosen language. The activity
 * lifecycle callbacks only log.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils;

import appstate.AppThemeBinding;

import app.volume.panel.DispatchLambda;

import app.ui.callbacks.PurchaseActions;
import app.ui.callbacks.CodePointFormatter;
import app.ui.callbacks.ActionReceiver;
import app.ui.callbacks.ObjectFactory;

import app.ads.AppOpenAdManager;

import app.receiver.ReceiverCallback;

import app.volume.platform.ApiCompatHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import helpers.MathUtils;

import app.common.LocaleHolder;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.indexed.CommonUtils;

public final class VolumeStyleApplication extends Application implements Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    public static VolumeStyleApplication instance;
    public static AppOpenAdManager adHelper;
    public ActionReceiver connectivityReceiver;

    public static boolean premiumActive;

    /**
     * -1 is the starting value; WalkThroughActivity sets it back to -1 as well.
     */
    public static int lastSelectedStyle = -1;

    public static boolean showAds = true;

    /**
     * Built from ObjectFactory(10) on the first getValue() call.
     */
    public static final Lazy lazyValue = LazyKt.lazy(new ObjectFactory(10));

    public VolumeStyleApplication() {
        LazyKt.lazy(new DispatchLambda(this, 7));
    }


    @Override
    public final void onCreate() {
        super.onCreate();


        instance = this;

        String MAIN_KEY_LAST_AD_CLICK_TIME = "KEY_LAST_AD_CLICK_TIME";

        // clear the stored ad click state once a full day has passed
        String timeOfLastClick = MathUtils.getPrefString(this, MAIN_KEY_LAST_AD_CLICK_TIME);
        // An empty string means no click time is stored. Otherwise the text must parse as a long,
        // in milliseconds, or parseLong throws. A click 25 hours ago gives 90,000,000 ms / 1000 /
        // 60 = 1500 minutes, which is at least 1440, so the time and the click count are reset; 23
        // hours gives 1380, so both are kept.
        if (timeOfLastClick.length() > 0) {
            long lastAdClickTime = Long.parseLong(timeOfLastClick);
            if ((System.currentTimeMillis() - lastAdClickTime) / 1000 / 60 >= 1440) {
                MathUtils.saveString(this, MAIN_KEY_LAST_AD_CLICK_TIME, "");
                MathUtils.setAdClickCount(this, 0);
            }
        }

        // Registers this object for every activity's lifecycle callbacks.
        registerActivityLifecycleCallbacks(this);

        // observe the process lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE);
        // Falls back to false when the key is missing or the preferences are null.
        CommonUtils.setStatusBarMode(CommonUtils.settingsPrefs != null && CommonUtils.settingsPrefs.getBoolean(
            "Key_current_theme_mode",
            false
        ));
        CommonUtils.settingsPrefs =
            getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE);


        // Falls back to "en" when no locale has been saved.
        String language = CommonUtils.settingsPrefs != null ? CommonUtils.settingsPrefs.getString("KEY_DEFAULT_LOCALE", "en") : null;
        LocaleHolder.locale = new Locale(language);
        // Sets the JVM default first, then copies the current configuration with the locale
        // changed, so the original Configuration object is left untouched.
        Locale.setDefault(LocaleHolder.locale);
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        if (LocaleHolder.locale != null) {
            Configuration localeConfig = new Configuration(configuration);
            localeConfig.setLocale(LocaleHolder.locale);
            Resources resources = getBaseContext().getResources();
            resources.updateConfiguration(localeConfig, resources.getDisplayMetrics());
        }

        ReceiverCallback receiverCallback = new ReceiverCallback(this, 15);
        // A receiver for CONNECTIVITY_ACTION. On API 33 and above it is registered through
        // ApiCompatHelper, and directly on older versions.
        connectivityReceiver = new ActionReceiver(2, receiverCallback, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ApiCompatHelper.registerAppReceiver(this, connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        // Exactly one of the two start events is logged per process start.
        if (CommonUtils.hasInternetConnection(this)) {
            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "App_Start_wthNet"
            );
        } else {
            CommonUtils.logAnalyticsEvent(
                FirebaseAnalytics.getInstance(this),
                "App_startNoNet"
            );
        }

        // The same instance is passed to both checkSubscriptions callbacks, so both results reach
        // one object.
        ObjectFactory subscriptionResult = new ObjectFactory(11);

        Log.e("TAG", "checkProSubscription: ");
        new AppThemeBinding(
            this, new ObjectFactory(12), new ObjectFactory(13)
        )
            .checkSubscriptions(new ObjectFactory(subscriptionResult, 14), new ObjectFactory(subscriptionResult, 15));

        ObjectFactory firstCallback = new ObjectFactory(
            16
        );
        ObjectFactory secondCallback = new ObjectFactory(17);
        AppThemeBinding purchaseBinding = new AppThemeBinding(
            this, firstCallback, secondCallback
        );
        // purchaseBinding is also handed to the PurchaseActions callback, giving that callback a
        // reference to the binding that runs the check.
        purchaseBinding
            .checkPurchases(new PurchaseActions(
                6, purchaseBinding, new CodePointFormatter(3)
            ), new ObjectFactory(9));
    }

    @Override
    public final void onTerminate() {
        // Unregisters the receiver that onCreate registered.
        unregisterReceiver(connectivityReceiver);
        super.onTerminate();
    }

    /**
     * The shown lifecycle callbacks only log; none of them keeps any state.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("TAG", "onDestroy:   onActivityCreated ");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("TAG", "onDestroy:   onActivityStarted ");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("TAG", "onDestroy:   onActivityResumed ");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("TAG", "onDestroy:   onActivityPaused ");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("TAG", "onDestroy:   onActivityStopped ");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("TAG", "onDestroy:   onActivitySaveInstanceState ");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Copies newConfig with the chosen locale and pushes it into the base resources; when no
        // locale is set, the system configuration stands.
        if (LocaleHolder.locale != null) {
            Configuration localeConfig = new Configuration(newConfig);
            localeConfig.setLocale(LocaleHolder.locale);
            Resources resources = getBaseContext().getResources();
            resources.updateConfiguration(
                localeConfig,
                resources.getDisplayMetrics()
            );
        }
    }
}
