/*
 * While the service's keyHandled flag stays true, this shows the shared volume panel every 50 ms
 * with the service's pending-change flag, and returns once the flag clears.
 */
package service.background

import kotlinx.coroutines.delay
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

class ServicePollingLoop(private val receiver: VolumeAccessibilityService) {
    suspend fun run() {
        while (receiver.keyHandled) {
            val instance = VolumeAccessibilityService.volumePanel
            // A null shared panel just skips that tick, and the loop keeps polling.
            instance?.showVolumePanel(receiver.volumeChangePending, true)
            delay(50)
        }
    }
}
