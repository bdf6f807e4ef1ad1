/*
 * An audio-device callback tied to one service instance. Adding or removing any output device
 * triggers the same refresh of the shared panel's list, which rebinds its rows.
 */
package service.background

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

/**
 * Audio output changes (headphones, Bluetooth, USB) change the stream levels, so the rows of this
 * service's panel are bound again with the new levels.
 */
class ServiceEventHandler(private val service: VolumeAccessibilityService) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        refreshPanel()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        refreshPanel()
    }

    private fun refreshPanel() {
        // Nothing happens when no panel exists yet.
        val panel = VolumeAccessibilityService.volumePanel ?: return
        // The static panel may still belong to an earlier instance of the service.
        if (panel.context === service) {
            // A panel whose adapter is still null is skipped as well.
            panel.panelAdapter?.notifyDataSetChanged()
        }
    }
}
