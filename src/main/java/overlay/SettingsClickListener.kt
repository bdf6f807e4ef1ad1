/*
 * One listener serves three different screens, and owner plus the three capture slots hold
 * different objects in each case. On the floating volume panel it switches the ringer between
 * normal and silent when notification policy access is granted, or opens the access screen when it
 * is not. After either path it refreshes the ringer-related sliders and buttons. In the style
 * editor it either saves the typed name or opens the rename dialog. For settings rows it matches
 * the row title against localized strings and then toggles the panel service, routes through an
 * interstitial, handles battery optimisation, or opens help, store, share and policy screens.
 */
package overlay

import app.volume.panel.PanelViewHolder
import app.volume.panel.ClickActionListener
import binding.PanelViews
import app.ui.callbacks.RenameDialogCoroutine
import androidx.appcompat.app.AlertDialog
import app.settings.ui.AppSettingsAction
import app.settings.ui.SettingsAdapter
import app.billing.DelayedInvokeCoroutine
import app.billing.DelayedInvokeRetryCoroutine
import app.settings.ui.SwitchItemHolder
import app.feedback.RatingDialog
import app.billing.BatteryWhitelistState
import app.indexed.CommonUtils
import app.shortcuts.ClickDispatcher
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import helpers.MathUtils
import helpers.ViewFinder
import app.compat.CompatHelper

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AboutAppActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.FAQsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity

// Shared click listener: actionId 0 toggles the ringer mode from the volume panel,
// 1 handles saving a style name, any other value handles a settings list item.
class SettingsClickListener(val owner: Any?, val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?, val actionId: Int) : View.OnClickListener {
    /**
     * Each branch casts owner and the capture slots to the types its caller passed; building this
     * listener with an actionId that does not fit those objects makes the casts throw on the first
     * click.
     */
    override fun onClick(v: View) {
        // Shared by the accessibility branches below; it stays null when getSharedPreferences
        // returns null, and the safe calls then skip writing KeyServicePref while the in-memory
        // flag still changes.
        var settingPanelBinding: SharedPreferences.Editor? = null
        when (this.actionId) {
            0 -> {
                val volumePanelOverlay = this.owner as VolumePanelOverlay
                // Called before anything else, so the timer restart happens even when access is
                // missing and the settings screen is opened instead.
                volumePanelOverlay.resetAutoHideTimer()
                val settingsPanelBinding = this.secondCapture as PanelViews
                val panelSettingsBack = settingsPanelBinding.ringerLayout
                val panelStateText = settingsPanelBinding.ringerLabel
                val context = volumePanelOverlay.context
                // The ringer button's view comes in firstCapture and the panel binding in
                // secondCapture; the binding supplies the layout and label whose tints and text
                // change below.
                val ringerModeImageButton = this.firstCapture as ImageView
                val mNotificationManager = context.getSystemService("notification") as NotificationManager
                // Changing the ringer and the interruption filter needs notification policy
                // access; without it the else branch opens the grant screen and the ringer is left
                // unchanged on this tap.
                if (mNotificationManager.isNotificationPolicyAccessGranted) {
                    try {
                        val audio = context.getSystemService("audio") as AudioManager
                        // Ringer mode is read again for each test. Modes 0 and 1 both go to 2 with
                        // the normal label, 2 goes to 0 with the silent label, and any other value
                        // matches neither branch, so nothing is changed.
                        if (audio.ringerMode == 0 || audio.ringerMode == 1) {
                            // The interruption filter is set before the ringer mode, and the label
                            // and tints change only after both calls return, so a
                            // SecurityException from either leaves the visible state as it was.
                            mNotificationManager.setInterruptionFilter(1)
                            audio.ringerMode = 2
                            panelStateText.setText(R.string.panel_ringer_normal)
                            ringerModeImageButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.silent_panel_background)))
                            panelSettingsBack.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.normal_panel_background)))
                        } else if (audio.ringerMode == 2) {
                            mNotificationManager.setInterruptionFilter(3)
                            audio.ringerMode = 0
                            panelStateText.setText(R.string.panel_ringer_silent)
                            ringerModeImageButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.silent_panel_background)))
                            panelSettingsBack.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.silent_panel_icon_background)))
                        }
                    } catch (e: SecurityException) {
                        // The exception is only logged; execution continues into the slider
                        // refresh and updateRingerButtons below.
                        e.printStackTrace()
                    }
                } else {
                    val intent = Intent()
                    intent.setAction("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                    intent.setFlags(268435456)
                    // A failure to open the access screen is only logged, and the refresh below
                    // still runs.
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // thirdCapture is the panel list; its indexes are used directly as adapter
                // positions below, so the list and the recycler's adapter are expected to share
                // the same order.
                val buyNoAddsItem = this.thirdCapture as ArrayList<ModelVolumePanels?>
                val buyNoAddsItem2 = buyNoAddsItem.size
                for (i in 0 until buyNoAddsItem2) {
                    // Panels are matched by exact name string, so a panel whose name differs from
                    // these three is not refreshed here.
                    if ((buyNoAddsItem.get(i) as ModelVolumePanels).getPanelName() == "Ring Volume" || (buyNoAddsItem.get(i) as ModelVolumePanels).getPanelName() == "System Volume" || (buyNoAddsItem.get(i) as ModelVolumePanels).getPanelName() == "Notification Volume") {
                        // findViewHolderForAdapterPosition returns null for rows that are not
                        // currently laid out, so those rows are skipped.
                        val rvPreviewHolder = settingsPanelBinding.recyclerView.findViewHolderForAdapterPosition(i) as PanelViewHolder?
                        if (rvPreviewHolder != null) {
                            val panelAdapter = volumePanelOverlay.panelAdapter
                            if (panelAdapter != null) {
                                panelAdapter.updateProgressValue(rvPreviewHolder, buyNoAddsItem.get(i) as ModelVolumePanels)
                            }
                        }
                    }
                }
                // Reached on every path of this branch, including when access was missing or a
                // SecurityException was caught.
                volumePanelOverlay.updateRingerButtons(settingsPanelBinding.ringerIcon, panelStateText, settingsPanelBinding.ringerLayout, settingsPanelBinding.ringerCard)
                return
            }
            1 -> {
                val customizeStylesActivity = this.owner as CustomizeStylesActivity
                // The default preferences are also stored in the static MathUtils.preferences, so
                // other code reading that field sees this instance after this click.
                val preferences = ViewFinder.getDefaultPreferences(customizeStylesActivity)
                MathUtils.preferences = preferences
                // When KEY_REMOVE_ADS is true the click returns here, before either saving or
                // renaming.
                if (preferences.getBoolean("KEY_REMOVE_ADS", false)) {
                    return
                }
                val advancedKeyEventDetector = this.firstCapture as ModelStyles?
                val editTextStyleName = this.secondCapture as AppCompatEditText
                // With a ModelStyles in firstCapture the text in the edit field is passed to
                // saveStyleName at once; with null, the AlertDialog from thirdCapture is shown
                // through the rename coroutine instead.
                if (advancedKeyEventDetector != null) {
                    customizeStylesActivity.saveStyleName(editTextStyleName)
                    return
                } else if (!customizeStylesActivity.isRenameDialogShown) {
                    // The flag is set before the coroutine is launched, so repeated taps open only
                    // one dialog. StyleNameTask clears it once the name is saved or refused.
                    customizeStylesActivity.isRenameDialogShown = true
                    // A new CoroutineScope on the main dispatcher is created for each click; it is
                    // not tied to the activity lifecycle.
                    CoroutineScope(Dispatchers.Main).launch(block = RenameDialogCoroutine(this.thirdCapture as AlertDialog, customizeStylesActivity, editTextStyleName, null) as suspend CoroutineScope.() -> Unit)
                    return
                } else {
                    return
                }
            }
            else -> {
                // For settings rows owner is a Triple whose first element is the row title; rows
                // are told apart by comparing that text with localized strings, so two rows with
                // the same text would both resolve to the first matching branch.
                val settingsItem = this.owner as Triple<*, *, *>
                val str = settingsItem.first as String
                val appSettingsActivity = this.firstCapture as AppSettingsActivity
                // remoteConfig holds the FirebaseAnalytics instance used by the branches that log
                // an event.
                var remoteConfig: FirebaseAnalytics
                if (str == appSettingsActivity.getString(R.string.accessibility)) {
                    // isLocked is set on the activity before each row's work starts and is not
                    // cleared anywhere in this listener.
                    appSettingsActivity.isLocked = true
                    val switchItemHolder = this.secondCapture as SwitchItemHolder
                    val settingsAdapter = switchItemHolder.adapter
                    val activity = settingsAdapter.activity
                    // Four combinations of the system accessibility state and the app's own
                    // isServiceEnabled flag are handled. Example: accessibility on and flag off
                    // stores KeyServicePref true, sets the flag and adds the panel to the window;
                    // both on stores false and removes it; both off only shows the dialog;
                    // accessibility off but flag on stores false, removes the panel and then shows
                    // the dialog.
                    val accessibilityServiceEnabled = activity.isAccessibilityServiceEnabled
                    if (!accessibilityServiceEnabled && !activity.isServiceEnabled) {
                        switchItemHolder.showDialog()
                    } else if (activity.isAccessibilityServiceEnabled && !activity.isServiceEnabled) {
                        val sharedPreferences = activity.getSharedPreferences("KEY_UI_PREF_NAME", 0)
                        // The fetched preferences are also kept in the static CompatHelper.prefs
                        // before they are edited.
                        CompatHelper.prefs = sharedPreferences
                        if (sharedPreferences != null) {
                            settingPanelBinding = sharedPreferences.edit()
                        }
                        settingPanelBinding?.putBoolean("KeyServicePref", true)
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so readers in this process see the new value together
                        // with the flag set on the next line.
                        settingPanelBinding?.apply()
                        activity.isServiceEnabled = true
                        val accessibilityManager = VolumeAccessibilityService.volumePanel
                        // The overlay call is skipped when volumePanel is null. The flag and
                        // preference are still updated.
                        if (accessibilityManager != null) {
                            accessibilityManager.addViewToWindow()
                        }
                    } else if (activity.isAccessibilityServiceEnabled && activity.isServiceEnabled) {
                        val sharedPreferences2 = activity.getSharedPreferences("KEY_UI_PREF_NAME", 0)
                        CompatHelper.prefs = sharedPreferences2
                        if (sharedPreferences2 != null) {
                            settingPanelBinding = sharedPreferences2.edit()
                        }
                        settingPanelBinding?.putBoolean("KeyServicePref", false)
                        settingPanelBinding?.apply()
                        activity.isServiceEnabled = false
                        val accessibilityManager2 = VolumeAccessibilityService.volumePanel
                        if (accessibilityManager2 != null) {
                            // When no panel instance exists the removal is skipped, but the stored
                            // preference and the flag are still set to false.
                            accessibilityManager2.removeViewFromWindow()
                        }
                    } else if (!activity.isAccessibilityServiceEnabled && activity.isServiceEnabled) {
                        val sharedPreferences3 = activity.getSharedPreferences("KEY_UI_PREF_NAME", 0)
                        CompatHelper.prefs = sharedPreferences3
                        if (sharedPreferences3 != null) {
                            settingPanelBinding = sharedPreferences3.edit()
                        }
                        settingPanelBinding?.putBoolean("KeyServicePref", false)
                        settingPanelBinding?.apply()
                        activity.isServiceEnabled = false
                        val accessibilityManager3 = VolumeAccessibilityService.volumePanel
                        if (accessibilityManager3 != null) {
                            accessibilityManager3.removeViewFromWindow()
                        }
                        // The dialog comes after the cleanup, so the panel is removed and the
                        // preference cleared before showDialog runs; the switch below then mirrors
                        // isServiceEnabled.
                        switchItemHolder.showDialog()
                    }
                    (switchItemHolder.binding.switchView as SwitchCompat).setChecked(activity.isServiceEnabled)
                } else if (str == appSettingsActivity.getString(2131952465)) {
                    appSettingsActivity.isLocked = true
                    // These rows do no work of their own here: each hands showInterstitial the
                    // INTERSTITIAL_SETTINGS tag, the activity, the header's loading text view and
                    // an AppSettingsAction with its own code, 3 through 8 in row order here and 9
                    // for a later row.
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 3))
                } else if (str == appSettingsActivity.getString(2131951660)) {
                    appSettingsActivity.isLocked = true
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 4))
                } else if (str == appSettingsActivity.getString(2131951659)) {
                    appSettingsActivity.isLocked = true
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 5))
                } else if (str == appSettingsActivity.getString(2131951724)) {
                    appSettingsActivity.isLocked = true
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 6))
                } else if (str == appSettingsActivity.getString(2131951720)) {
                    appSettingsActivity.isLocked = true
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 7))
                } else if (str == appSettingsActivity.getString(2131951730)) {
                    appSettingsActivity.isLocked = true
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 8))
                } else if (str == appSettingsActivity.getString(R.string.battery_optimisation)) {
                    appSettingsActivity.isLocked = true
                    // The analytics event is logged before any checks, so it is recorded even when
                    // no screen opens.
                    remoteConfig = FirebaseAnalytics.getInstance(appSettingsActivity)
                    CommonUtils.logAnalyticsEvent(remoteConfig, "setngBtryOptmz_Opn")
                    val packageName = appSettingsActivity.getPackageName()
                    val powerManager = appSettingsActivity.getSystemService("power") as PowerManager
                    // This first read is taken before the permission check and is used only when
                    // choosing the WHITE_LISTED intent.
                    val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(appSettingsActivity.packageName)
                    var intent5 = null as Intent?
                    if (ContextCompat.checkSelfPermission(appSettingsActivity, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") != -1) {
                        val powerManager2 = appSettingsActivity.getSystemService("power") as PowerManager
                        val isIgnoringBatteryOptimizations2 = powerManager2.isIgnoringBatteryOptimizations(packageName)
                        val batteryWhitelistState = if (isIgnoringBatteryOptimizations2) BatteryWhitelistState.WHITE_LISTED else BatteryWhitelistState.NOT_WHITE_LISTED
                        intent5 = when (batteryWhitelistState) {
                            BatteryWhitelistState.NOT_WHITE_LISTED -> Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").setData(Uri.parse("package:$packageName"))
                            BatteryWhitelistState.WHITE_LISTED -> if (isIgnoringBatteryOptimizations) {
                                Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
                            } else {
                                null
                            }
                            else -> null
                        }
                    }
                    if (intent5 != null) {
                        val packageName2 = appSettingsActivity.getPackageName()
                        val powerManager3 = appSettingsActivity.getSystemService("power") as PowerManager
                        // A third read decides how the intent is used. Example: an app not yet
                        // whitelisted reads false, so the request intent is started at once; a
                        // whitelisted app reads true and gets the confirmation dialog instead.
                        val isIgnoringBatteryOptimizations3 = powerManager3.isIgnoringBatteryOptimizations(packageName2)
                        val intent7: Intent
                        if (isIgnoringBatteryOptimizations3) {
                            val materialAlertDialogBuilder = MaterialAlertDialogBuilder(appSettingsActivity)
                            // With cancelable false, back presses and outside taps do not close
                            // the dialog; its two buttons are wired below.
                            materialAlertDialogBuilder.setCancelable(false)
                            // The dialog reuses the reset-to-default layout, and its title,
                            // message and button texts are replaced below with battery
                            // optimisation strings.
                            val view = appSettingsActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_reset_to_default, null as ViewGroup?)
                            materialAlertDialogBuilder.setView(view)
                            val show = materialAlertDialogBuilder.create()
                            val window = show.getWindow()
                            if (window != null) {
                                // A transparent window background lets the inflated layout's own
                                // background show instead of the default dialog frame.
                                window.setBackgroundDrawable(ColorDrawable(0))
                            }
                            show.show()
                            val textView = view.requireViewById<TextView>(R.id.text_title_reset)
                            val textView2 = view.requireViewById<TextView>(R.id.tv_save_undo_message)
                            val textView3 = view.requireViewById<TextView>(R.id.tv_reset)
                            textView3.setText(appSettingsActivity.getString(R.string.reset))
                            val textView4 = view.requireViewById<TextView>(R.id.tv_cancel_reset)
                            textView4.setText(appSettingsActivity.getString(R.string.cancel))
                            textView.setText(appSettingsActivity.getString(R.string.battery_optimisation))
                            textView2.setText(appSettingsActivity.getString(R.string.battery_optimisation_detail))
                            // The confirm button gets the settings intent through
                            // ClickActionListener with code 9, the cancel button gets
                            // ClickDispatcher with code 4, and both receive the dialog instance
                            // created above.
                            textView3.setOnClickListener(ClickActionListener(9, appSettingsActivity, show, intent5 as Intent))
                            textView4.setOnClickListener(ClickDispatcher(4, appSettingsActivity, show))
                        } else {
                            intent7 = intent5 as Intent
                            appSettingsActivity.startActivity(intent7)
                        }
                    }
                } else if (str == appSettingsActivity.getString(2131951986)) {
                    appSettingsActivity.isLocked = true
                    // Same interstitial routing as the rows above, with action code 9.
                    appSettingsActivity.adManager.showInterstitial("INTERSTITIAL_SETTINGS", appSettingsActivity, appSettingsActivity.binding.headerLayout.loadingText as TextView, AppSettingsAction(appSettingsActivity, 9))
                } else if (str == appSettingsActivity.getString(R.string.ask)) {
                    appSettingsActivity.isLocked = true
                    // The FAQ and feedback rows open in-app activities with no ad and no analytics
                    // event.
                    appSettingsActivity.startActivity(Intent(appSettingsActivity, FAQsActivity::class.java))
                } else if (str == appSettingsActivity.getString(R.string.feedback)) {
                    appSettingsActivity.isLocked = true
                    appSettingsActivity.startActivity(Intent(appSettingsActivity, UserFeedbackActivity::class.java))
                } else if (str == appSettingsActivity.getString(R.string.more_apps)) {
                    appSettingsActivity.isLocked = true
                    remoteConfig = FirebaseAnalytics.getInstance(appSettingsActivity)
                    CommonUtils.logAnalyticsEvent(remoteConfig, "setngMorApp_opn")
                    try {
                        val intent4 = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"))
                        appSettingsActivity.startActivity(intent4)
                    } catch (unused4: ActivityNotFoundException) {
                        // If no app handles the store link, the toast uses the context of the
                        // SettingsAdapter passed as thirdCapture rather than the activity.
                        val settingsAdapter2 = this.thirdCapture as SettingsAdapter
                        CommonUtils.showToast(settingsAdapter2.context, appSettingsActivity.getString(R.string.unable_to_open))
                    }
                } else if (str == appSettingsActivity.getString(R.string.rate_us)) {
                    appSettingsActivity.isLocked = true
                    RatingDialog(appSettingsActivity).show()
                } else if (str == appSettingsActivity.getString(R.string.share)) {
                    remoteConfig = FirebaseAnalytics.getInstance(appSettingsActivity)
                    CommonUtils.logAnalyticsEvent(remoteConfig, "setngSharDalog_Opn")
                    appSettingsActivity.isLocked = true
                    // isSharing keeps quick repeated taps from stacking share sheets; the
                    // analytics event above is still logged on every tap, and this listener does
                    // not clear the flag.
                    if (!appSettingsActivity.isSharing) {
                        appSettingsActivity.isSharing = true
                        val s = "http://play.google.com/store/apps/details?id=" + appSettingsActivity.getPackageName()
                        val advancedKeyEventDetector2 = AppSettingsAction(appSettingsActivity, 2)
                        val intent3 = Intent()
                        intent3.setAction("android.intent.action.SEND")
                        intent3.putExtra("android.intent.extra.SUBJECT", appSettingsActivity.getString(R.string.app_name))
                        // The shared text is a fixed English sentence followed by the store link
                        // built from this app's package name.
                        intent3.putExtra("android.intent.extra.TEXT", "Enhance your audio management with ease and style. Download the App now and experience the difference!\n" + Uri.parse(s))
                        intent3.setType("text/plain")
                        // A null title lets the system chooser use its default heading.
                        val createChooser = Intent.createChooser(intent3, null)
                        try {
                            appSettingsActivity.shareTextLauncher.launch(createChooser)
                            // After a successful launch, DelayedInvokeCoroutine receives the share
                            // action with code 2 on the main dispatcher; if launching throws, a
                            // toast is shown and DelayedInvokeRetryCoroutine gets the same action
                            // instead.
                            CoroutineScope(Dispatchers.Main).launch(block = DelayedInvokeCoroutine(advancedKeyEventDetector2, null))
                        } catch (unused3: Exception) {
                            Toast.makeText(appSettingsActivity, "Unable to open", Toast.LENGTH_SHORT).show()
                            CoroutineScope(Dispatchers.Main).launch(block = DelayedInvokeRetryCoroutine(advancedKeyEventDetector2, null))
                        }
                    }
                } else if (str == appSettingsActivity.getString(R.string.privacy_policy)) {
                    appSettingsActivity.isLocked = true
                    // Two events are logged back to back before the page is opened, so both are
                    // recorded even if no browser handles the link.
                    remoteConfig = FirebaseAnalytics.getInstance(appSettingsActivity)
                    CommonUtils.logAnalyticsEvent(remoteConfig, "setngPrivcy_opn")
                    remoteConfig = FirebaseAnalytics.getInstance(appSettingsActivity)
                    CommonUtils.logAnalyticsEvent(remoteConfig, "setngPrivcyBak_acton")
                    try {
                        val intent2 = Intent("android.intent.action.VIEW")
                        intent2.setData(Uri.parse("https://www.freeprivacypolicy.com/live/00000000-0000-0000-0000-000000000000"))
                        appSettingsActivity.startActivity(intent2)
                    } catch (unused2: ActivityNotFoundException) {
                        // The ActivityNotFoundException is swallowed and a literal message is
                        // shown instead.
                        CommonUtils.showToast(appSettingsActivity, "Unable to open")
                    }
                } else if (str == appSettingsActivity.getString(R.string.action_about)) {
                    // Unlike the other entries, the About entry does not set isLocked.
                    appSettingsActivity.startActivity(Intent(appSettingsActivity, AboutAppActivity::class.java))
                }
                // A title that matches none of the rows above reaches this return with no effect.
                return
            }
        }
    }
}
