/*
 * Routes a back press to the screen that should handle it and mirrors whether any handler is
 * enabled into the platform back-invoked dispatcher. Handlers live in a deque of CallbackRegistry
 * entries; handleOnBackPressed takes a pending currentCallback or else the last enabled entry,
 * then switches on its type code to run the behaviour for one of six activity classes. With no
 * enabled entry it runs the fallback Runnable. updateEnabledCallbacks should run whenever an
 * entry's enabled flag changes, so that on API 33+ the OnBackInvokedCallback is registered only
 * while at least one entry is enabled.
 */
package app.backhandler

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ads.AdManager
import app.ads2.RemoteConfig
import app.billing.PackageFileUtils
import app.indexed.CommonUtils
import helpers.MathUtils
import helpers.ViewFinder
import app.ui.callbacks.CallbackRegistry
import app.ui.callbacks.DismissClickListener
import app.ui.callbacks.EmptyVideoCallback
import app.ui.callbacks.StylesClickListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.random.Random
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication

/**
 * Holds the handler stack and the registration state; fallbackOnBackPressed is the default back
 * behaviour used when no enabled entry exists.
 */
class Ad_Backhandler(
    val fallbackOnBackPressed: Runnable
) {

    /**
     * Entry chosen ahead of a press; when set, handleOnBackPressed uses it instead of searching
     * the deque, and both methods below clear it.
     */
    var currentCallback: CallbackRegistry? = null

    /**
     * Whether onBackInvokedCallback is currently registered with invokedDispatcher; it guards
     * against registering or unregistering twice.
     */
    var registered = false

    /**
     * Result of the previous updateEnabledCallbacks scan, kept so the dispatcher is touched only
     * when the answer changes.
     */
    var hasEnabledCallbacks = false

    /**
     * Both must be non-null before setBackInvokedCallbackEnabled does anything; while either is
     * null, enabling or disabling has no effect.
     */
    var invokedDispatcher: OnBackInvokedDispatcher? = null
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    /**
     * Searched from the end, so the last enabled entry in the deque takes the back press.
     */
    val callbacks = ArrayDeque<CallbackRegistry>()

    /**
     * Leaves currentCallback null, so the next press falls back to searching the deque.
     */
    fun resetCurrentCallback() {
        if (currentCallback == null) {
            var lastEnabled: CallbackRegistry? = null
            for (obj in callbacks.asReversed()) {
                if (obj.enabled) {
                    lastEnabled = obj
                    break
                }
            }
        }
        currentCallback = null
    }

    /**
     * Picks one handler, clears the pending choice, then either runs the type-specific action or
     * the fallback.
     */
    fun handleOnBackPressed() {
        // Reverse scan: with entries A(enabled), B(disabled), C(enabled) in that order, C is
        // chosen; if none are enabled the result is null.
        val useCallback = currentCallback ?: run {
            var result: CallbackRegistry? = null
            for (element in callbacks.asReversed()) {
                if (element.enabled) {
                    result = element
                    break
                }
            }
            result
        }
        // Cleared before the action runs so a stale choice cannot be reused by the next press,
        // even if the action throws.
        currentCallback = null
        if (useCallback != null) {

            // The type code fixes which activity class target is cast to; a target of the wrong
            // class for its code throws a ClassCastException here.
            when(useCallback.type) {
                0 -> {
                    val addNewPanelsActivity =
                        useCallback.target as AddNewPanelsActivity

                    // Logs a different analytics event depending on isLocked; the screen finishes
                    // in both cases.
                    if (addNewPanelsActivity.isLocked) {
                        CommonUtils.logAnalyticsEvent(
                            FirebaseAnalytics.getInstance(
                                addNewPanelsActivity
                            ), "edtThme_VolumPanlBak_Actn"
                        )
                    } else {
                        CommonUtils.logAnalyticsEvent(
                            FirebaseAnalytics.getInstance(
                                addNewPanelsActivity
                            ), "edtThme_VolumPanlBak_NoActn"
                        )
                    }

                    // When opened from the customization flow, RESULT_OK with an empty Intent is
                    // set before finish so the caller receives a result.
                    if (addNewPanelsActivity.intent.hasExtra("FromCustomization")) {
                        addNewPanelsActivity.setResult(
                            Activity.RESULT_OK,
                            Intent()
                        )
                    }
                    addNewPanelsActivity.finish()
                }

                // Finishes directly unless editing is in progress, in which case a confirmation
                // dialog is shown and the activity stays open.
                1 -> {
                   val customizeStylesActivity= useCallback.target as CustomizeStylesActivity
                    if (!customizeStylesActivity.isEditing) {
                        customizeStylesActivity.finish()
                    } else {

                        val builder = AlertDialog.Builder(customizeStylesActivity)
                        // Not cancelable, so the dialog closes only through its own buttons.
                        builder.setCancelable(false)

                        val inflater = customizeStylesActivity.layoutInflater

                        val customizeStylesDialog =
                            inflater.inflate(R.layout.dialog_styles_customize, null)

                        builder.setView(customizeStylesDialog)
                        val alert = builder.create()

                        // Transparent window background lets the inflated layout draw its own
                        // shape.
                        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        alert.show()

                        val tvTitle: TextView? =
                            customizeStylesDialog?.findViewById(R.id.styles_title)
                        val tvMessage: TextView? =
                            customizeStylesDialog?.findViewById(R.id.styles_message)
                        val tvOK: TextView? = customizeStylesDialog?.findViewById(R.id.styles_OK)

                        tvTitle?.text = customizeStylesActivity.getString(R.string.styles_dialog_title)
                        tvMessage?.text =
                            customizeStylesActivity.getString(R.string.styles_dialog_message)
                        tvOK?.text = customizeStylesActivity.getString(R.string.yes)

                        // The yes button gets StylesClickListener with code 0, and the cancel
                        // button gets DismissClickListener with code 1.
                        tvOK?.setOnClickListener(StylesClickListener(customizeStylesActivity, alert, 0))
                        // The layout must contain styles_cancel; the non-null assertion throws
                        // otherwise.
                        customizeStylesDialog?.findViewById<TextView>(R.id.styles_cancel)!!
                            .setOnClickListener(DismissClickListener(alert, 1))
                    }
                    }

                // Prepares the exit dialog: fills the ad area, sets the subtitle, sets up the
                // banner, then shows homeActivity.exitDialog.
                2 -> {
                    val homeActivity =
                        useCallback.target as HomeActivity

                    // The open event is logged only when the home screen is not locked.
                    if (!homeActivity.isLocked) {
                        CommonUtils.logAnalyticsEvent(
                            FirebaseAnalytics.getInstance(
                                homeActivity
                            ), "newUsrSplsh_Opn"
                        )
                    }

                    // With a loaded native ad it is bound into a freshly inflated NativeAdView;
                    // otherwise only the subtitle visibility is decided.
                    if (homeActivity.nativeAd != null) {
                        val inflater =
                            homeActivity.layoutInflater
                        val ad_notification_view = inflater.inflate(
                            R.layout.ad_big_native,
                            null
                        ) as NativeAdView

                        // Each asset view is wired into the NativeAdView first so the ad SDK can
                        // track them, then filled from the ad's fields.
                        val nativeAd = homeActivity.nativeAd!!
                        ad_notification_view.headlineView =
                            ad_notification_view.findViewById(R.id.ad_headline)
                        ad_notification_view.setCallToActionView(
                            ad_notification_view.findViewById(
                                R.id.ad_call_to_action
                            )
                        )
                        ad_notification_view.setIconView(ad_notification_view.findViewById(R.id.ad_icon))
                        ad_notification_view.setBodyView(ad_notification_view.findViewById(R.id.ad_body))
                        ad_notification_view.setMediaView(
                            ad_notification_view.findViewById(
                                R.id.ad_media
                            )
                        )

                        val headlineView =
                            ad_notification_view.headlineView as TextView?
                        headlineView?.text = nativeAd.headline

                        // A missing call-to-action or body hides its view with INVISIBLE, keeping
                        // its space in the layout.
                        val callToActionView =
                            ad_notification_view.callToActionView as TextView?
                        if (nativeAd.callToAction == null) {
                            callToActionView?.visibility = View.INVISIBLE
                        } else {
                            callToActionView?.visibility = View.VISIBLE

                            callToActionView!!.text = nativeAd.callToAction
                        }

                        if (nativeAd.getBody() == null) {
                            val ad_body = ad_notification_view.bodyView
                            ad_body?.visibility = View.INVISIBLE
                        } else {
                            val ad_body2 = ad_notification_view.bodyView
                            ad_body2?.visibility = View.VISIBLE

                            (ad_notification_view.bodyView as TextView).text =
                                nativeAd.getBody()
                        }

                        // The icon is shown only when both the view and the ad's icon exist;
                        // otherwise it keeps its layout default.
                        val iconView =
                            ad_notification_view.iconView as ImageView?

                        if (ad_notification_view.iconView != null && nativeAd.getIcon() != null) {
                            iconView?.setImageDrawable(
                                nativeAd.getIcon()!!.drawable
                            )
                            iconView?.visibility = View.VISIBLE
                        }

                        val mediaView =
                            ad_notification_view.getMediaView()
                        // Media content is attached only on large screens or on the two listed
                        // device names, so smaller screens show the ad without its media view.
                        if (nativeAd.mediaContent != null && mediaView != null) {
                            val defaultDisplay =
                                Point()
                            val windowService =
                                homeActivity.getSystemService("window") as WindowManager

                            windowService.defaultDisplay.getRealSize(defaultDisplay)
                            val displayMetrics =
                                homeActivity.resources.displayMetrics

                            // Screen diagonal in inches, rounded to one decimal
                            val widthInches = defaultDisplay.x.toDouble() / displayMetrics.xdpi
                            val heightInches = defaultDisplay.y.toDouble() / displayMetrics.ydpi
                            val widthSquared = Math.pow(widthInches, 2.0)
                            val diagonalSquared = Math.pow(heightInches, 2.0) + widthSquared
                            val isLargeScreen: Boolean
                            // Example: 1080x2340 px at 400 dpi gives 2.7 by 5.85 inches, diagonal
                            // sqrt(7.29 + 34.2225) ≈ 6.44, rounded to 6.4, which is ≥ 5.8, so
                            // large; 720x1520 at 320 dpi gives 2.25 by 4.75, diagonal ≈ 5.26,
                            // rounded to 5.3, so not large.
                            if (Math.round(Math.sqrt(diagonalSquared) * 10.0) / 10.0 >= 5.8) {
                                isLargeScreen = true
                            } else {
                                Math.round(Math.sqrt(diagonalSquared) * 10.0)
                                isLargeScreen = false
                            }
                            Log.d("device", "getScreenSize1: " + CommonUtils.getDeviceName())
                            // Exact string matches against CommonUtils.getDeviceName(); any other
                            // device depends on isLargeScreen alone.
                            if (CommonUtils.getDeviceName() == "Samsung SM-M115F" || CommonUtils.getDeviceName() == "Samsung SM-A115F" || isLargeScreen) {
                                mediaView.setMediaContent(
                                    nativeAd.mediaContent
                                )
                                mediaView.visibility = View.VISIBLE
                            }
                        }
                        // Video lifecycle callbacks are set only when the media actually contains
                        // video.
                        val videoController =
                            nativeAd.mediaContent?.videoController
                        if (videoController != null && videoController.hasVideoContent()) {
                            videoController.setVideoLifecycleCallbacks(
                                EmptyVideoCallback()
                            )
                        }

                        // setNativeAd runs after all asset views are filled, then the view
                        // replaces whatever the container held before.
                        ad_notification_view.setNativeAd(nativeAd)
                        val native_ad_container =
                            homeActivity.exitNativeAdContainer
                        native_ad_container?.removeAllViews()
                        native_ad_container?.addView(ad_notification_view)

                        native_ad_container?.setVisibility(View.VISIBLE)

                        // With an ad shown, the subtitle is hidden.
                        val dialog_subtitle =
                            homeActivity.exitDialogText
                        dialog_subtitle?.setVisibility(View.GONE)
                    }else {

                         // A remote config value containing "//" counts as a link and hides the
                         // subtitle without checking the network.
                         val nativeAdLink = RemoteConfig.getRemoteValue(homeActivity, "NATIVE_HOME_EXIT_DIALOG")
                        if (nativeAdLink.isNotEmpty() && nativeAdLink.contains("//", false)) {
                            val dialogSubtitle = homeActivity.exitDialogText
                            dialogSubtitle?.visibility = View.GONE
                        } else {
                            // Connectivity counts as present only when the active network reports
                            // one of the three transports checked below; a null manager or null
                            // capabilities leaves it false.
                            var hasInternetConnection =
                                false
                            val connectivityManager =
                                homeActivity.getSystemService(
                                    "connectivity"
                                ) as ConnectivityManager?

                            if (connectivityManager != null) {
                                val networkCapabilities =
                                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                                if (networkCapabilities != null) {
                                    if (networkCapabilities.hasTransport(0)) {
                                        hasInternetConnection = true
                                    } else if (networkCapabilities.hasTransport(1)) {
                                        hasInternetConnection = true
                                    } else if (networkCapabilities.hasTransport(4)) {
                                        hasInternetConnection = true
                                    }
                                }
                            }

                            // The subtitle is shown only when online and not ad-free.
                            if (!hasInternetConnection || MathUtils.isAdFree(
                                    homeActivity
                                )
                            ) {
                                val dialog_subtitle2 =
                                    homeActivity.exitDialogText
                                dialog_subtitle2?.visibility = View.GONE
                            } else {
                                val dialog_subtitle3 =
                                    homeActivity.exitDialogText
                                dialog_subtitle3?.visibility = View.VISIBLE
                            }
                        }
                    }

                    // The banner setup and showing the exit dialog share this try, so any
                    // exception, including one from the non-null assertions below, is printed and
                    // the dialog is not shown.
                    try {
                        val secondaryHelper = PackageFileUtils.primaryAdStore
                        if (secondaryHelper != null) {

                            // Picks a random index for the banner: with 3 items, counter becomes
                            // 0, 1 or 2; with one item, counter keeps its previous value.
                            if (secondaryHelper.getItems()!!.size > 1) {
                                val adCount = secondaryHelper.getItems()!!.size
                                homeActivity.counter = Random.Default.nextInt(0, adCount)
                            }
                        }
                        // MathUtils.preferences is set here before the banner decision reads the
                        // PROM_BN_AD_DOWNLOAD flag.
                        if (PackageFileUtils.primaryAdStore != null) {
                            val preferences = ViewFinder.getDefaultPreferences(homeActivity)
                            MathUtils.preferences = preferences
                            if (preferences.getBoolean(
                                    "PROM_BN_AD_DOWNLOAD",
                                    false
                                ) && CommonUtils.hasInternetConnection(
                                    homeActivity
                                )
                            ) {
                                // Loads the promotional banner into the dialog's icon and title
                                // views using the chosen counter index.
                                AdManager.loadBannerAd(
                                    homeActivity.dialogIcon!!, homeActivity.counter, PackageFileUtils.primaryAdStore!!,
                                    homeActivity.dialogTitle!!, "exitScrn_PromBN_Ad", homeActivity
                                )
                            } else {
                                // Without the flag or a connection, the banner layout is hidden.
                                homeActivity.dialogLayout?.visibility = View.GONE
                            }
                        } else {
                            homeActivity.dialogLayout?.visibility = View.GONE
                        }

                        // Both branches show the exit dialog; the premium branch also resets
                        // premiumActive to false first.
                        if (VolumeStyleApplication.premiumActive) {
                            VolumeStyleApplication.premiumActive = false
                            homeActivity.exitDialog?.show()
                        } else {
                            homeActivity.exitDialog?.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    }
                 // Type 3 just finishes the language screen.
                 3 -> {
                    (useCallback.target
                            as LanguageActivity).finish()
                }
                // Type 4 passes the press on to onBackRequested of the settings screen.
                4 -> {
                    (useCallback.target
                            as AppSettingsActivity).onBackRequested()
                }
                // Chooses one of four analytics events from isLocked and whether source is
                // "FromCustomization", then finishes.
                5 -> {
                   val preferencesSettingsActivity =
                        useCallback.target as PreferencesSettingsActivity

                 if(!preferencesSettingsActivity.isLocked){
                     if (preferencesSettingsActivity.source == "FromCustomization") {
                         CommonUtils.logAnalyticsEvent(
                             FirebaseAnalytics.getInstance(preferencesSettingsActivity),
                             "edtThme_PanlPositnBak_NoActn"
                         )
                     } else {
                         CommonUtils.logAnalyticsEvent(
                             FirebaseAnalytics.getInstance(preferencesSettingsActivity),
                             "setngStylPrefrenc_NoActn"
                         )
                     }
                    }else{

                     if (preferencesSettingsActivity.source == "FromCustomization") {
                         CommonUtils.logAnalyticsEvent(
                             FirebaseAnalytics.getInstance(preferencesSettingsActivity),
                             "edtThme_PanlPositnBak_Actn"
                         )
                     } else{
                         CommonUtils.logAnalyticsEvent(
                             FirebaseAnalytics.getInstance(preferencesSettingsActivity),
                             "setngStylPrefrencBak_Actn"
                         )
                     }
                 }

                    // The result is decided by the intent extra, while the events above use
                    // source.
                    if (preferencesSettingsActivity.intent.hasExtra("FromCustomization")) {
                        preferencesSettingsActivity.setResult(
                            Activity.RESULT_OK,
                            Intent()
                        )
                    }
                    preferencesSettingsActivity.finish()
                }
            }


        } else {
            // Reached only when no pending or enabled entry exists.
            fallbackOnBackPressed.run()

        }
    }

    /**
     * Registers or unregisters the platform callback at default priority, changing state only on a
     * real transition.
     */
    fun setBackInvokedCallbackEnabled(enabled: Boolean) {
        val invokedDispatcher = invokedDispatcher
        val backInvokedCallback = onBackInvokedCallback
        if (invokedDispatcher != null && backInvokedCallback != null) {
            // Enabling twice registers once, because registered is checked and then set.
            if (enabled && !registered) {
                invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backInvokedCallback)
                registered = true
            } else if (!enabled && registered) {
                invokedDispatcher.unregisterOnBackInvokedCallback(backInvokedCallback)
                registered = false
            }
        }
    }

    /**
     * Rescans all entries and pushes the result to the dispatcher only when it differs from the
     * last scan.
     */
    fun updateEnabledCallbacks() {
        val enabledCallbacks = hasEnabledCallbacks
        val callbacksList = callbacks
        val enabled = callbacksList.any { it.enabled }
        hasEnabledCallbacks = enabled
        // Example: the last scan found none enabled and an entry is now enabled, so on API 33+ the
        // callback is registered; a later scan with the same result does nothing, and below API 33
        // only hasEnabledCallbacks is updated.
        if (enabled != enabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            setBackInvokedCallbackEnabled(enabled)
        }
    }
}
