/*
 * Shows the volume panels, plus brightness, in a drag-sortable RecyclerView that a "Disabled"
 * divider row splits into active and inactive rows. It also saves which panels are active and in
 * what order. loadPanels builds the rows from eight fixed panels merged with the active list that
 * ConsentHelper returns. Each row switch goes through handlePanelToggle, which reaches
 * activatePanel or deactivatePanel either directly or after a permission check. When a permission
 * is missing, the panel is parked in pendingPanel with a matching flag, and onResume finishes the
 * change when the user comes back from system settings.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens

import app.volume.panel.PanelViewHolder3
import app.volume.panel.PanelsAdapter
import app.ads.AdManager
import app.billing.BaseAccessibilityActivity
import app.ui.callbacks.AddNewPanelsViewFactory
import app.ui.callbacks.CallbackRegistry
import app.ui.callbacks.DelayedActionRunnable
import comparators.PanelComparator
import databinding.ActivityAddNewPanelsBinding
import androidx.appcompat.app.AlertDialog
import app.shortcuts.ClickRouter
import app.indexed.CommonUtils
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.firebase.analytics.FirebaseAnalytics
import dragdrop.DragDropCallback
import com.google.gson.Gson
import consent.ConsentHelper
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

class AddNewPanelsActivity : BaseAccessibilityActivity() {
    /**
     * Panel whose switch was turned on while a permission was missing; onResume hands it to
     * reactivatePanel once the matching permission is found granted.
     */
    @JvmField var pendingPanel: ModelVolumePanels? = null
    /**
     * Raised just before the write-settings screen opens for Brightness; onResume clears it, then
     * reloads the list.
     */
    @JvmField var awaitingWriteSettings = false
    /**
     * Raised just before the notification policy access screen opens; cleared by onResume.
     */
    private var awaitingNotificationPolicy = false
    /**
     * Raised when the notification listener dialog is shown for Cast Volume; cleared by onResume.
     */
    internal var awaitingNotificationListener = false

    /**
     * Replaced with a new adapter on every loadPanels call, including the calls from onResume.
     */
    internal var panelAdapter: PanelsAdapter? = null
    /**
     * Factory kind 0 supplies the view binding, which getBinding casts.
     */
    private val bindingLazy = lazy(AddNewPanelsViewFactory(this, 0))
    /**
     * Rows shared with PanelsAdapter: active rows first, then the "Disabled" divider, then
     * inactive rows. The divider's index decides where a moved row lands.
     */
    @JvmField internal val panelList = ArrayList<ModelVolumePanels>()

    /**
     * Factory kind 1 supplies the AdManager used in onCreate.
     */
    private val nativeAdLoaderLazy = lazy(AddNewPanelsViewFactory(this, 1))

    /**
     * Marks the panel active, saves it through ConsentHelper and drops the service's current panel
     * view. When skipReorder is false, the row moves to the divider's index. It sits below the
     * divider, so removing it leaves that index unchanged and it lands last among active rows. For
     * example, in [A, B, Disabled, C, D], activating D at 4 gives [A, B, D, Disabled, C].
     */
    fun activatePanel(position: Int, holder: PanelViewHolder3?, panels: ModelVolumePanels, skipReorder: Boolean) {
        panels.isActive = true
        panels.panelPosition = position

        ConsentHelper.saveActivePanel(panels, this)
        VolumeAccessibilityService.volumePanel?.removeViewSafely()

        // Read after saving, so the count includes this panel; Call and Alarm get their fixed slot
        // only when enough active panels exist to reach it.
        val allPanels = ConsentHelper.getActivePanels(this)

        // Calls reached through handlePanelToggle pass skipReorder true, so this value and the
        // move below go unused on that path.
        var disablePosition = 1
        if (!skipReorder) {
            // Ring, call and alarm panels get fixed slots; any other panel goes where the "Disabled" divider is
            if (panels.panelName == "Ring Volume") {
                disablePosition = 0
            } else if (panels.panelName == "Call Volume" && allPanels.size > 1) {
                disablePosition = 1
            } else if (panels.panelName == "Alarm Volume" && allPanels.size > 2) {
                disablePosition = 2
            } else {
                disablePosition = 0
                // forEach keeps overwriting, so the index of the last divider row met wins; with
                // no divider the panel goes to index 0.
                panelList.forEach {
                    if (it.panelName == "Disabled") {
                        disablePosition = panelList.indexOf(it)
                    }
                }
            }
            // holder must be non-null here, because the non-null assertion throws otherwise.
            panelList.removeAt(holder!!.adapterPosition)
            panelList.add(disablePosition, panels)
            panelAdapter?.notifyItemMoved(holder.adapterPosition, disablePosition)

            // Only active rows are persisted, and their order in panelList becomes the stored
            // order under KeyPanelsList.
            val activePanels = ArrayList(panelList.filter { it.isActive })
            val sharedPref = getSharedPreferences("KEY_PANELS_PREF_NAME", MODE_PRIVATE)
            ConsentHelper.panelsPrefs = sharedPref
            // On one editor, remove followed by putString leaves the key holding the new JSON;
            // apply writes it asynchronously.
            sharedPref?.edit()?.apply {
                remove("KeyPanelsList")
                putString("KeyPanelsList", Gson().toJson(activePanels))
            }?.apply()
        }

        // Runs whether or not the reorder branch ran, so the stored JSON follows the active rows
        // of panelList after every activation.
        val activePanels = ArrayList(panelList.filter { it.isActive })
        val sharedPref = getSharedPreferences("KEY_PANELS_PREF_NAME", MODE_PRIVATE)
        ConsentHelper.panelsPrefs = sharedPref
        sharedPref?.edit()?.apply {
            remove("KeyPanelsList")
            putString("KeyPanelsList", Gson().toJson(activePanels))
        }?.apply()
    }

    /**
     * Completes an activation that waited on a permission. The panel takes the divider's index as
     * its position, is saved through ConsentHelper, the service panel view is dropped, and the
     * active rows are stored again. panelList is not reordered here; onResume calls loadPanels
     * right afterwards.
     */
    fun reactivatePanel(panels: ModelVolumePanels) {
        var disabledPosition = 0
        panelList.forEach {
            if (it.panelName == "Disabled") {
                disabledPosition = panelList.indexOf(it)
            }
        }
        panels.isActive = true
        panels.panelPosition = disabledPosition

        ConsentHelper.saveActivePanel(panels, this)
        VolumeAccessibilityService.volumePanel?.removeViewSafely()

        val activePanels = ArrayList(panelList.filter { it.isActive })
        val sharedPref = getSharedPreferences("KEY_PANELS_PREF_NAME", MODE_PRIVATE)
        ConsentHelper.panelsPrefs = sharedPref
        sharedPref?.edit()?.apply {
            remove("KeyPanelsList")
            putString("KeyPanelsList", Gson().toJson(activePanels))
        }?.apply()
    }

    fun getBinding() = bindingLazy.value as ActivityAddNewPanelsBinding

    fun isNotificationListenerEnabled(): Boolean {
        // The secure setting lists enabled listener component names, so a case-sensitive substring
        // match on the package name decides; a null setting yields false.
        val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        val pkgName = applicationContext.packageName
        return flat?.contains(pkgName, false) == true
    }

    /**
     * Entry point for a row switch. Rows are routed by their internal panelName. Brightness needs
     * write-settings permission; Notification, Ring and System volumes need notification policy
     * access; Cast needs a notification listener; the rest toggle directly. Every route passes
     * skipReorder true. Any exception, including a failed non-null assertion on a null panel, is
     * caught and printed.
     */
    fun handlePanelToggle(
        position: Int,
        holder: PanelViewHolder3?,
        panels: ModelVolumePanels?,
        isChecked: Boolean
    ) {
        try {
            // Kotlin's equals on a nullable String returns false for a null panel name instead of
            // throwing.
            val isBrightness = panels?.panelName.equals("Brightness", false)
            val adapterList = panelList

            when {
                isBrightness -> {
                    // Without the permission, only turning the switch on does anything; turning it
                    // off falls through with no change.
                    if (!Settings.System.canWrite(this)) {
                        if (isChecked) {
                            awaitingWriteSettings = true
                            pendingPanel = panels
                            // The size check counts every row in panelList, including the divider
                            // and inactive rows, not just active ones.
                            if (adapterList.size > 1) {
                                // The panel leaves the stored active set and
                                // key_include_brightness is cleared before the user goes to grant
                                // the permission; onResume reactivates the panel if the grant
                                // happened.
                                deactivatePanel(position, holder, panels!!, true)
                                CommonUtils.settingsPrefs = getSharedPreferences(
                                    "KEY_SETTINGS_PREF_NAME", MODE_PRIVATE
                                )
                                CommonUtils.settingsPrefs?.edit()?.apply {
                                    putBoolean("key_include_brightness", false)
                                }?.apply()
                                startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                                // The switch goes back off because activation is deferred to
                                // onResume.
                                holder?.getBinding()?.panelSwitch?.isChecked = false
                            } else {
                                holder?.getBinding()?.panelSwitch?.isChecked = true
                                Toast.makeText(
                                    this,
                                    getString(R.string.at_least_one_panel_should_be_active_in_order_to_get_volume_panel),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else if (isChecked) {
                        // position indexes panelList directly, so it must match the row's current
                        // place in the list.
                        adapterList[position].isActive = true
                        activatePanel(position, holder, panels!!, true)
                    } else if (adapterList.size > 1) {
                        adapterList[position].isActive = false
                        deactivatePanel(position, holder, panels!!, true)
                    } else {
                        holder?.getBinding()?.panelSwitch?.isChecked = true
                        Toast.makeText(
                            this,
                            getString(R.string.at_least_one_panel_should_be_active_in_order_to_get_volume_panel),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                panels?.panelName.equals("Notification Volume", false) ->
                    handleNotificationPanel(panels, holder, isChecked, position, true)

                panels?.panelName.equals("Cast Volume", false) ->
                    handleCastPanel(panels, holder, isChecked, position, true)

                // Ring and System volumes take the same notification policy access path as
                // Notification Volume.
                panels?.panelName.equals("Ring Volume", false) ||
                        panels?.panelName.equals("System Volume", false) ->
                    handleNotificationPanel(panels, holder, isChecked, position, true)

                else -> {
                    if (isChecked) {
                        activatePanel(position, holder, panels!!, true)
                    } else if (adapterList.size > 1) {
                        deactivatePanel(position, holder, panels!!, true)
                    } else {
                        holder?.getBinding()?.panelSwitch?.isChecked = true
                        Toast.makeText(
                            this,
                            getString(R.string.at_least_one_panel_should_be_active_in_order_to_get_volume_panel),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the panel inactive, removes it through ConsentHelper and drops the service's panel
     * view. When skipReorder is false, the row moves to the divider's old index. It sits above the
     * divider, so removing it shifts the divider up one and the row lands just below it. For
     * example, in [A, B, Disabled, C], deactivating A gives [B, Disabled, A, C]. KeyPanelsList is
     * not rewritten here.
     */
    fun deactivatePanel(position: Int, holder: PanelViewHolder3?, panels: ModelVolumePanels, skipReorder: Boolean) {
        // Counted before removal, so this is true when the stored active set held at most this one
        // panel.
        val isPanelsEmpty = ConsentHelper.getActivePanels(this).size <= 1
        if (isPanelsEmpty) {
            panels.isActive = false
            panels.panelPosition = position

            ConsentHelper.removeActivePanel(panels, this)
            VolumeAccessibilityService.volumePanel?.removeViewSafely()

            if (!skipReorder) {

                var disablePosition = 0
                var allPanels = ArrayList<ModelVolumePanels>()
                panelList.forEach {
                    if (it.panelName == "Disabled") {
                        disablePosition = panelList.indexOf(it)
                    }
                    allPanels.add(it)
                }

                panelList.removeAt(holder!!.adapterPosition)
                panelList.add(disablePosition, panels)

                panelAdapter?.notifyItemMoved(holder.adapterPosition, disablePosition)
            }
        } else {
            panels.isActive = false
            panels.panelPosition = position

            ConsentHelper.removeActivePanel(panels, this)
            VolumeAccessibilityService.volumePanel?.removeViewSafely()

            if (!skipReorder) {
                var disablePosition = 0
                var allPanels = ArrayList<ModelVolumePanels>()
                panelList.forEach {
                    if (it.panelName == "Disabled") {
                        disablePosition = panelList.indexOf(it)
                    }
                    allPanels.add(it)
                }

                panelList.removeAt(holder!!.adapterPosition)
                panelList.add(disablePosition, panels)

                panelAdapter?.notifyItemMoved(holder.adapterPosition, disablePosition)
            }
            // Because of this early return, the delayed runnable is posted only on the path where
            // at most one panel was stored as active.
            return
        }

        // Runs DelayedActionRunnable after 500 ms on the calling thread's looper, passing
        // DEFAULT_POSITION and the original skipReorder.
        Handler().postDelayed(DelayedActionRunnable(DEFAULT_POSITION, this, skipReorder), 500)
    }

    /**
     * Gates activation on Do Not Disturb policy access. If access is missing, the panel is parked
     * and the policy settings screen opens; onResume activates the panel if access was granted.
     * Turning off goes ahead only while panelList holds more than one row. Otherwise the switch is
     * forced back on and a toast is shown.
     */
    fun handleNotificationPanel(
        panels: ModelVolumePanels?,
        holder: PanelViewHolder3?,
        isChecked: Boolean,
        position: Int,
        skipReorder: Boolean
    ) {
        if (isChecked) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (!nm.isNotificationPolicyAccessGranted) {
                awaitingNotificationPolicy = true
                pendingPanel = panels
                try {
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                    // This sits after startActivity inside the try, so if opening settings throws,
                    // the switch stays on while the flag and pendingPanel remain set.
                    holder?.getBinding()?.panelSwitch?.isChecked = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                activatePanel(position, holder, panels!!, skipReorder)
            }
        } else if (panelList.size > 1) {
            deactivatePanel(position, holder, panels!!, skipReorder)
        } else {
            holder?.getBinding()?.panelSwitch?.isChecked = true
            Toast.makeText(
                this,
                getString(R.string.at_least_one_panel_should_be_active_in_order_to_get_volume_panel),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Gates activation on this package being an enabled notification listener. When it is not, a
     * non-cancelable disclosure dialog opens: Allow goes to the listener settings, and Cancel
     * turns the switch off. The flag and pendingPanel are set before the dialog shows and stay set
     * after Cancel, so the next onResume still checks the listener and reloads the list.
     */
    fun handleCastPanel(
        panels: ModelVolumePanels?,
        holder: PanelViewHolder3?,
        isChecked: Boolean,
        position: Int,
        skipReorder: Boolean
    ) {
        if (isChecked) {
            if (!isNotificationListenerEnabled()) {
                awaitingNotificationListener = true
                pendingPanel = panels

                val dialog = AlertDialog.Builder(this)
                dialog.setCancelable(false)
                var dialogInflater = layoutInflater
                val dialogView = dialogInflater.inflate(R.layout.layout_reply_dialog_details, null)

                dialog.setView(dialogView)
                val dialog1 = dialog.create()
                // The transparent background removes the default dialog frame, so only the
                // inflated layout is drawn.
                dialog1.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog1.show()

                // Views are looked up after show(); requireViewById throws if an id is absent and
                // needs API 28 or later.
                val txtHeaderTitle = dialogView.requireViewById<TextView>(R.id.txtHeaderTitle)
                val txtInfoTitle = dialogView.requireViewById<TextView>(R.id.txtInfoTitle)
                val btnActionOk = dialogView.requireViewById<TextView>(R.id.tvOkButton)
                txtHeaderTitle.text = getString(R.string.replay_notification_access)
                txtInfoTitle.text = getString(R.string.replay_permission_disclosure)
                btnActionOk.text = getString(R.string.allow)
                dialogView.requireViewById<TextView>(R.id.tvOkButton)
                    .setOnClickListener {
                        dialog1.dismiss()
                        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    }
                dialogView.requireViewById<TextView>(R.id.tvCancelButton).setOnClickListener {
                    holder?.getBinding()?.panelSwitch?.isChecked = false
                    dialog1.dismiss()
                }
            } else {
                activatePanel(position, holder, panels!!, skipReorder)
            }
        } else if (panelList.size > 1) {
            deactivatePanel(position, holder, panels!!, skipReorder)
        } else {
            holder?.getBinding()?.panelSwitch?.isChecked = true
            Toast.makeText(
                this,
                getString(R.string.at_least_one_panel_should_be_active_in_order_to_get_volume_panel),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds panelList from scratch and binds a new adapter. The eight fixed panels start
     * inactive at positions 0 to 7. Each one found by name in the stored active list becomes
     * active with position equal to the list size minus its stored position, so three stored
     * panels at 0, 1, 2 become 3, 2, 1.
     */
    fun loadPanels() {
        val panelList = panelList
        panelList.clear()

        // The first argument is the internal key that every check here matches on; the second is
        // the localized label.
        panelList.add(ModelVolumePanels("Ring Volume", getString(R.string.ring_volume), false, 0))
        panelList.add(ModelVolumePanels("Call Volume", getString(R.string.call_volume), false, 1))
        panelList.add(ModelVolumePanels("Alarm Volume", getString(R.string.alarm_volume), false, 2))
        panelList.add(ModelVolumePanels("Music Volume", getString(R.string.media_volume), false, 3))
        panelList.add(ModelVolumePanels("Notification Volume", getString(R.string.notification_volume), false, 4))
        panelList.add(ModelVolumePanels("System Volume", getString(R.string.system_volume), false, 5))
        panelList.add(ModelVolumePanels("Brightness", getString(R.string.brightness_volume), false, 6))
        panelList.add(ModelVolumePanels("Cast Volume", getString(R.string.cast_volume), false, 7))

        val activePanels = ConsentHelper.getActivePanels(this)
        panelList.forEach { panels ->
            activePanels.firstOrNull { it.panelName == panels.panelName }?.let {
                panels.isActive = true
                panels.panelPosition = activePanels.size - it.panelPosition
            }
        }

        // Clearing the leading rows below relies on this comparator placing active rows first.
        if (panelList.size > 1) panelList.sortWith(PanelComparator(3))

        // Active panels come first, followed by the "Disabled" divider and the inactive ones
        val activePanelCount = panelList.count { it.isActive }
        // The sorted active rows are swapped for the stored panel objects in stored order. For
        // example, stored [Music, Ring] yields [Music, Ring, Disabled] followed by the other six
        // in comparator order.
        panelList.subList(0, activePanelCount).clear()
        panelList.addAll(0, activePanels)
        panelList.add(activePanelCount, ModelVolumePanels("Disabled", activePanelCount))

        panelAdapter = PanelsAdapter(panelList, this, this)
        getBinding().recyclerView.isNestedScrollingEnabled = false
        val adapter = panelAdapter
        // Drag-to-reorder goes through DragDropCallback on the same adapter, and the helper is
        // also handed to the adapter as loadingView.
        val touchHelper = ItemTouchHelper(DragDropCallback(adapter!!))
        touchHelper.attachToRecyclerView(getBinding().recyclerView)
        panelAdapter?.loadingView = touchHelper
        getBinding().recyclerView.adapter = panelAdapter
    }

    /**
     * Sets up the screen in this order: content view from the lazy binding, an analytics open
     * event, a native ad into adContainer, the action button handler, then the list. The
     * back-press callback, CallbackRegistry kind 0, is registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        CommonUtils.logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "edtThme_VolumPanl_Opn")
        (nativeAdLoaderLazy.value as AdManager).loadNativeAd(this, R.layout.custom_native_app_install_vertical, getBinding().adContainer, "NATIVE_ADD_PANELS")

        getBinding().actionButton.setOnClickListener(ClickRouter(this, 1))
        resources.getStringArray(R.array.volume_type_names).let { typeNames ->
            listOf(*typeNames)
        }
        loadPanels()

        onBackPressedDispatcher.addCallback(this, CallbackRegistry(this, 0))
    }

    /**
     * Finishes a permission round trip. The when stops at the first raised flag, so only one flag
     * is handled per resume. Each branch clears its flag, reactivates pendingPanel if the
     * permission is now granted, and reloads the list either way so the switches match the stored
     * active set.
     */
    override fun onResume() {
        super.onResume()
        when {
            awaitingWriteSettings -> {
                awaitingWriteSettings = false
                // pendingPanel is cleared only on a grant, so after a refusal it stays parked.
                if (Settings.System.canWrite(this)) {
                    pendingPanel?.let {
                        reactivatePanel(it)
                        pendingPanel = null
                    }
                }
                loadPanels()
            }
            awaitingNotificationPolicy -> {
                awaitingNotificationPolicy = false
                val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (nm.isNotificationPolicyAccessGranted) {
                    reactivatePanel(pendingPanel!!)
                    pendingPanel = null
                }
                loadPanels()
            }
            awaitingNotificationListener -> {
                awaitingNotificationListener = false
                if (isNotificationListenerEnabled()) {
                    pendingPanel?.let { reactivatePanel(it) }
                    // Inside the check, so a refused listener leaves pendingPanel parked as well.
                    pendingPanel = null
                }
                loadPanels()
            }
        }
    }

    /** Set by the row switches (DispatchClickListener kind 0) whenever a panel is toggled. */
    @JvmField
    var panelsChanged = false

    companion object {
        /**
         * Position passed to DelayedActionRunnable by deactivatePanel.
         */
        const val DEFAULT_POSITION = 0
    }
}
