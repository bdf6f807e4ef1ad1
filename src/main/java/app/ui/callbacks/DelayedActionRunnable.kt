/*
 * Handles one delayed action, kind 0, which makes a ring or call panel the active one on the
 * add-panels screen. It picks the panel by notification policy access and saves it through
 * ConsentHelper. It then removes the accessibility service's current panel view, moves the
 * matching entry to the front of target.panelList, tells the adapter about the move and turns on
 * the switch in the first row. Any other kind does nothing.
 */
package app.ui.callbacks

import android.app.NotificationManager
import consent.ConsentHelper
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import app.volume.panel.PanelViewHolder3
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity

/**
 * Runs one delayed action picked by kind. Target must be the type that kind casts to, or run()
 * throws ClassCastException.
 */
class DelayedActionRunnable(val kind: Int, val target: Any, val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val state: Boolean = flag

                val notificationManager =
                    (target as AddNewPanelsActivity).getSystemService("notification") as NotificationManager
                // Ring is chosen only when notification policy access is granted; otherwise the
                // call panel is used.
                val selectedPanel = if (notificationManager.isNotificationPolicyAccessGranted) {
                    ModelVolumePanels("Ring Volume", target.getString(R.string.ring), true, 0)
                } else {
                    ModelVolumePanels("Call Volume", target.getString(R.string.call), true, 0)
                }
                ConsentHelper.saveActivePanel(selectedPanel, target)


                val panel = VolumeAccessibilityService.volumePanel
                // The null-safe call skips removal when the service holds no panel.
                panel?.removeViewSafely()

                val mList: ArrayList<ModelVolumePanels> = target.panelList
                val old = ArrayList<Any>()
                var i = 0
                // i ends as mList.indexOf of the last entry whose panelName matches; if none
                // match, i stays 0.
                for (p in mList) {
                    old.add(p)
                    if (p.panelName == selectedPanel.panelName) {
                        i = mList.indexOf(p)
                    }
                }
                // Example: [Media, Call, Ring] with Ring selected gives i = 2, the list becomes
                // [Ring, Media, Call] and the adapter gets notifyItemMoved(2, 0).
                mList.removeAt(i)
                mList.add(0, selectedPanel)
                try {
                    if (!state) {
                        target.panelAdapter?.notifyItemMoved(i, 0)
                    } else {
                        target.panelAdapter?.notifyItemMoved(i, 0)
                    }
                    // If position 0 isn't laid out yet or holds another holder type, the null or
                    // failed cast is caught below and the switch is left unchanged.
                    val holder =
                        target.getBinding().recyclerView.findViewHolderForAdapterPosition(0) as PanelViewHolder3
                    holder.binding.panelSwitch.isChecked = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
