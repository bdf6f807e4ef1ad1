/*
 * Routes clicks from many screens through one View.OnClickListener, where the integer kind picks a
 * branch in onClick and target and payload are cast to the types that branch expects. The branches
 * cover these actions: a folder chooser dialog for shortcuts, a ringer mode toggle on the volume
 * overlay, settings and permission dialogs, a preview page flip, walkthrough paging, removing a
 * window overlay, opening the package named by PackageFileUtils.primaryAdStore or its store page,
 * and selecting a media item. Every branch ends in its own return, so one click runs exactly one
 * branch. If kind is paired with the wrong runtime types, the cast at the top of that branch
 * throws ClassCastException.
 */
package app.shortcuts

import androidx.constraintlayout.motion.widget.MotionLayout
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.billing.PackageFileUtils
import app.indexed.CommonUtils
import app.layout.SpinnerItemHolder
import app.ui.callbacks.DismissClickListener
import app.volume.panel.ClickActionListener
import app.volume.panel.MediaAdapter
import app.volume.panel.PanelViewHolder
import databinding.MediaViewHolder
import app.databinding.PreviewApplyBinding
import overlay.VolumePanelOverlay
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity

/**
 * Shared click listener: [kind] selects the handler, [target] and [payload] are the values it works on.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) : View.OnClickListener {

    /**
     * Builds a kind 0 dispatcher, the folder chooser branch, with the adapter as target and the
     * shortcut model as payload.
     */
    constructor(
        adapter: StylePreviewAdapter,
        model: ModelShortcuts,
        position: Int,
        holder: PlainViewHolder
    ) : this(0, adapter, model)

    /**
     * The casts are unchecked, so whoever creates the dispatcher must match kind to target and
     * payload types. Kinds 0 to 8 have their own branches, and any other value falls through to
     * the media selection branch at the end.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                var callback = (target as StylePreviewAdapter).callback
                // With no callback there is no activity to host the dialog, so the click does
                // nothing.
                val listener = callback ?: return
                var model = payload as ModelShortcuts
                val shortcut = model
                val context = listener.activity
                val dialogHolder = AlertDialog.Builder(context)
                // A non-cancelable dialog ignores back presses and outside touches, so it closes
                // only through the listeners set on its buttons below.
                dialogHolder.setCancelable(false)
                val dialogLayout = context.getLayoutInflater().inflate(R.layout.shortcuts_folder_chooser, null)
                dialogHolder.setView(dialogLayout)
                var popup = dialogHolder.create()
                val dialogWindow = popup.getWindow()
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawable(ColorDrawable(0))
                }
                // The dialog is shown before its texts and listeners are set. The views are
                // already inflated, so the later calls still update the visible dialog.
                popup.show()
                // Each lookup is guarded, and a view id missing from the layout only skips that
                // view's setup through the safe calls below.
                val dialogTitle = if (dialogLayout != null) {
                    dialogLayout.findViewById<TextView>(R.id.folder_path_title)
                } else null
                val dialogMessage = if (dialogLayout != null) {
                    dialogLayout.findViewById<TextView>(R.id.folder_path_message)
                } else null
                val primaryBtn = if (dialogLayout != null) {
                    dialogLayout.findViewById<TextView>(R.id.text_ok)
                } else null
                dialogTitle?.setText(context.getString(R.string.gallery_folder_picker_title))
                dialogMessage?.setText(context.getString(R.string.gallery_folder_picker_message))
                primaryBtn?.setText(context.getString(R.string.select_folder_label))
                // The confirm button passes the dialog, the shortcut and the activity to
                // ClickActionListener with kind 5.
                primaryBtn?.setOnClickListener(
                    ClickActionListener(
                        5,
                        popup,
                        shortcut,
                        context
                    )
                )
                val secondaryBtn = if (dialogLayout != null) {
                    dialogLayout.findViewById<TextView>(R.id.text_cancel)
                } else null
                // The cancel button wraps the same popup in DismissClickListener with code 2.
                secondaryBtn?.setOnClickListener(DismissClickListener(popup, 2))
                return
            }
            1 -> {
                val view2 = payload as ArrayList<ModelVolumePanels>
                var panelOverlay = target as VolumePanelOverlay
                panelOverlay.resetAutoHideTimer()
                val ctx = panelOverlay.context
                val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Android needs notification policy access before an app may move the ringer in
                // and out of Do Not Disturb states. Without that access, this branch opens the
                // system page for granting it instead of toggling.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    try {
                        val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val ringerMode = audioManager.ringerMode
                        // Trace: NORMAL and SILENT both move to VIBRATE. Any other mode, such as
                        // VIBRATE, first sets the interruption filter and then moves to NORMAL.
                        // Repeated taps starting from NORMAL therefore alternate between VIBRATE
                        // and NORMAL.
                        if (ringerMode != AudioManager.RINGER_MODE_NORMAL && ringerMode != AudioManager.RINGER_MODE_SILENT) {
                            notificationManager.setInterruptionFilter(1)
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL)
                        } else {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE)
                        }
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                } else {
                    val settingsIntent = Intent()
                    settingsIntent.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    // A failure to start the settings activity is printed and ignored.
                    settingsIntent.setFlags(268435456)
                    try {
                        ctx.startActivity(settingsIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The displayed state is read from the extra of the overlay's audioHelper, not
                // from the AudioManager above. If audioHelper or its extra is null, currentMode is
                // null and the silent icon is shown.
                val audioManager2 = panelOverlay.audioHelper
                val audioService = if (audioManager2 != null) audioManager2.extra as AudioManager? else null
                val currentMode = if (audioService != null) audioService.ringerMode else null
                val panelViews = panelOverlay.binding
                // Any mode other than NORMAL, including VIBRATE, gets the silent icon and label.
                if (currentMode == null || currentMode != AudioManager.RINGER_MODE_NORMAL) {
                    val iconView = panelViews.ringerIcon
                    val resources = ctx.getResources()
                    iconView.setImageDrawable(resources.getDrawable(R.drawable.ringer_mode_icon, null))
                    panelViews.ringerLabel.setText(R.string.silent_text)
                } else {
                    val iconView2 = panelViews.ringerIcon
                    val resources2 = ctx.getResources()
                    iconView2.setImageDrawable(resources2.getDrawable(R.drawable.ringer_on_icon_model1, null))
                    panelViews.ringerLabel.setText(R.string.normal_text)
                }
                var idx = 0
                val size = view2.size
                while (idx < size) {
                    // Only the ring, system and notification panels are refreshed after a ringer
                    // change, and they are matched by exact panel name.
                    if (view2[idx].panelName == "Ring Volume" || view2[idx].panelName == "System Volume" || view2[idx].panelName == "Notification Volume") {
                        // This returns null for rows that are not currently laid out, and those
                        // rows are skipped.
                        val holder = panelViews.recyclerView.findViewHolderForAdapterPosition(idx) as PanelViewHolder?
                        if (holder != null) {
                            val adapter = panelOverlay.panelAdapter
                            adapter?.updateProgressValue(holder, view2[idx] as ModelVolumePanels)
                        }
                    }
                    idx++
                }
                return
            }
            2 -> {
                val hostActivity = payload as AddNewPanelsActivity
                val dialogInstance = target as AlertDialog
                // The dialog is dismissed before the settings page is opened.
                dialogInstance.dismiss()
                try {
                    // The flag is set before the launch and stays true even if the launch fails
                    // and the toast is shown.
                    hostActivity.awaitingNotificationListener = true
                    val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    try {
                        intent.setFlags(0x10000000)
                        hostActivity.startActivity(intent)
                    } catch (e: Exception) {
                        // Any launch failure, such as no activity handling the action, shows a
                        // toast instead.
                        Toast.makeText(hostActivity, hostActivity.getString(R.string.device_does_nt_support_auto_action_it_is_not_compatible_with_accessibility_services), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            3 -> {
                val previewSheet = target as PreviewApplyActivity
                // In legacy mode the click is ignored. Otherwise each click reverses direction.
                // Trace: with useTransition true, the layout goes to its end, leftPageListener is
                // posted and the flag becomes false. The next click goes to the start and posts
                // rightPageListener.
                if (!previewSheet.isLegacyMode) {
                    if (previewSheet.useTransition) {
                        val pageView = (payload as PreviewApplyBinding).itemBinding
                        (pageView.motionLayout as MotionLayout).transitionToEnd()
                        // Both page listeners must be assigned before the first click, because
                        // they are dereferenced with !!.
                        previewSheet.handler.post(previewSheet.leftPageListener!!)
                    } else {
                        val pageView2 = (payload as PreviewApplyBinding).itemBinding
                        (pageView2.motionLayout as MotionLayout).transitionToStart()
                        previewSheet.handler.post(previewSheet.rightPageListener!!)
                    }
                    previewSheet.useTransition = !previewSheet.useTransition
                }
                return
            }
            4 -> {
                val analytics = FirebaseAnalytics.getInstance(target as AppSettingsActivity)
                // The deny event is logged before the dialog is dismissed.
                CommonUtils.logAnalyticsEvent(analytics, "setngBtryOptmz_Deny")
                var alertDialog = payload as AlertDialog
                alertDialog.dismiss()
                return
            }
            5 -> {
                var dialogHolder = target as AlertDialog
                var panelActivity = payload as PreferencesSettingsActivity
                try {
                    // The dialog is dismissed first, so it closes even if clearing or refreshing
                    // throws.
                    dialogHolder.dismiss()
                    CommonUtils.clearSettings()
                    // Clearing runs before refreshSettings, so the refresh sees the cleared state.
                    panelActivity.refreshSettings()
                } catch (e: Exception) {
                    // The failure path also dismisses, so the dialog never stays open after an
                    // exception.
                    dialogHolder.dismiss()
                    e.printStackTrace()
                }
                return
            }
            6 -> {
                val walkActivity = target as WalkThroughActivity
                // isLocked is set on every click, before either path runs.
                walkActivity.isLocked = true
                // On this path only the logged event name depends on fromScreen, and both cases
                // end in showHelpThenContinue.
                if (walkActivity.fromSettings) {
                    if (walkActivity.fromScreen == "fromSplash") {
                        val logger = FirebaseAnalytics.getInstance(walkActivity)
                        CommonUtils.logAnalyticsEvent(logger, "onbordng_getStrt")
                    } else {
                        val logger = FirebaseAnalytics.getInstance(walkActivity)
                        CommonUtils.logAnalyticsEvent(logger, "setngHlp_Cmplet")
                    }
                    walkActivity.showHelpThenContinue()
                } else {
                    val logger = FirebaseAnalytics.getInstance(walkActivity)
                    CommonUtils.logAnalyticsEvent(logger, "setngHlp_Nxt")
                    val currentPage = walkActivity.getBinding().viewPager.currentItem
                    // Trace with three page ids: on page 1, 2 < 3, so the pager moves to page 2.
                    // On page 2, 3 is not < 3, so showHelpThenContinue runs instead. pageLayoutIds
                    // must be non-null here.
                    if (currentPage + 1 < walkActivity.pageLayoutIds!!.size) {
                        val nextIndex = currentPage + 1
                        (payload as MediaViewHolder).viewPager.setCurrentItem(nextIndex)
                    } else {
                        walkActivity.showHelpThenContinue()
                    }
                }
                return
            }
            7 -> {
                val svcContext = target as Context
                val overlayView = payload as View
                try {
                    val windowManager = svcContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // If any of these steps throws, the remaining steps are skipped and the
                    // exception is logged under the Error2 tag.
                    windowManager.removeView(overlayView)
                    overlayView.setVisibility(8)
                    overlayView.invalidate()
                    val parentLayout = overlayView.getParent() as ViewGroup
                    parentLayout.removeAllViews()
                } catch (e: Exception) {
                    Log.d("Error2", e.toString())
                }
                return
            }
            8 -> {
                val callerContext = target as Context
                val analyticsLogger = FirebaseAnalytics.getInstance(callerContext)
                // The event name is the payload followed by " Clicked". For example, the payload
                // "Rate" logs "Rate Clicked".
                CommonUtils.logAnalyticsEvent(analyticsLogger, (payload as String) + " Clicked")
                val adStore = PackageFileUtils.primaryAdStore
                if (adStore != null) {
                    val appPackage = adStore.packageName
                    // The app is launched directly only when a package name is known and that
                    // package is installed.
                    if (appPackage != null && PackageFileUtils.isPackageInstalled(
                            callerContext,
                            appPackage
                        )
                    ) {
                        val packageId = callerContext.getPackageManager().getLaunchIntentForPackage(
                            PackageFileUtils.primaryAdStore?.packageName!!
                        )
                        // If the package is installed but has no launch intent, a toast is shown
                        // and the branch stops without opening the store.
                        if (packageId != null) {
                            callerContext.startActivity(packageId)
                            return
                        }
                        Toast.makeText(callerContext, "App not found", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Not installed or no app known: open its store page
                val storeUri = Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + PackageFileUtils.primaryAdStore?.packageName
                )
                // This point is reached when no package name is known or the package is not
                // installed. The store page is built from that same package name.
                val needUpdateDialog =
                    Intent("android.intent.action.VIEW", storeUri)
                callerContext.startActivity(needUpdateDialog)
                return
            }
            else -> {
                // This is the default branch for every kind not listed above.
                var mediaStub = target as SpinnerItemHolder
                var mediaAdapterStub = payload as MediaAdapter
                val boundPos = mediaStub.getBindingAdapterPosition()
                // -1 means the holder currently has no adapter position, so no selection is sent.
                // Any other position is passed to notifyItemSelected.
                val resolvedPos = if (boundPos != -1) Integer.valueOf(boundPos) else null
                resolvedPos?.let { mediaAdapterStub.notifyItemSelected(it) }
                return
            }
        }
    }
}
