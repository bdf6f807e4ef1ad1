/*
 * Loads an app open ad and shows it when the whole process comes back to the foreground. The
 * activity lifecycle callbacks keep currentActivity pointing at the last started or resumed
 * activity. The process-level ON_START event then shows the cached appOpenAd over that activity,
 * or requests a new ad if none is cached. AppOpenLoadCallback receives the load result, and
 * AdCallback is attached before showing; both are given this manager. Installs marked ad-free skip
 * loading, both at construction and on foreground.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.callbacks.AdCallback
import app.ads2.RemoteConfig
import helpers.MathUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication

/**
 * Handles loading and showing app open ads.
 */
class AppOpenAdManager(@JvmField val application: VolumeStyleApplication) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Cached ad; while it is non-null, loadAd returns early and onStart shows it.
     */
    @JvmField
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadCallback? = null
    /**
     * Holds the last started or resumed activity, and is cleared when any activity is destroyed,
     * even one that is not the current one.
     */
    var currentActivity: Activity? = null

    var adUnitId: String? = null


    /**
     * Registering both observers here means activity tracking and ON_START delivery begin as soon
     * as the manager exists.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!MathUtils.isAdFree(
                application.applicationContext
            )
        ) {
            loadAd()
        }
    }

    /** Request an ad.  */
    fun loadAd() {
        // The unit id is read again from remote config on every call, so a changed value applies
        // to the next request.
        adUnitId =
            RemoteConfig.getRemoteValue(application.applicationContext, "ADMOB_APP_OPEN_AD")
        // An ad unit id starting with "//" switches the ad off.
        if (adUnitId != "" && adUnitId!!.startsWith("//", false)) {
            return
        }
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return
        }

        // A new callback object is built for each request and kept in loadCallback.
        loadCallback = AppOpenLoadCallback(this)
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application, adUnitId.toString(), request,
            1,
            loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Shows the cached ad unless there is no tracked activity, the class name contains one of
     * three excluded names, or the activity is the SDK's own AdActivity; with no cached ad, it
     * requests one instead, unless the install is ad-free.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        try {
            var className = ""
            if (currentActivity != null && currentActivity!!.localClassName != null) {
                className = currentActivity!!.localClassName
            }
            if ((currentActivity != null) &&
                (!className.contains(
                    ".SplashActivity",
                    false
                )
                        ) &&
                (!className.contains(
                    ".OverlayVolumeActivity",
                    false
                )
                        ) &&
                (!className.contains(
                    ".CustomizeStylesActivity",
                    false
                )
                        ) && currentActivity !is AdActivity
            ) {
                if (appOpenAd != null) {
                    // The callback is set before show so that this ad's full-screen events reach
                    // AdCallback.
                    appOpenAd!!.fullScreenContentCallback =
                        AdCallback(
                            this, 1
                        )
                    if (currentActivity != null) {
                        appOpenAd?.show(currentActivity!!)
                    }
                } else {
                    if (!MathUtils.isAdFree(application.applicationContext)) {
                        loadAd()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so a foreground event cannot crash the app
            // here.
            e.printStackTrace()
        }
    }

    /**
     * Also bound to ON_START but empty; onStart does all the foreground work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
    }
}
