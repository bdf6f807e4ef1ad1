/*
 * A broadcast receiver whose behaviour is chosen by kind. Only kind 0 reacts, and only to the
 * configuration-changed action, by removing the shared static panel if one exists.
 */
package sensor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

/**
 * Receiver registered by the accessibility service. Kind 0 listens for configuration changes
 * (rotation, screen size, locale): the panel window is taken down so that the next volume key
 * builds it again for the new screen.
 */
class ScreenStateReceiver(private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Kinds other than 0 receive broadcasts but do nothing with them.
        when (kind) {
            0 -> {
                if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                    // When no panel has been built yet, the removal call is skipped.
                    VolumeAccessibilityService.volumePanel?.removeViewSafely()
                }
            }
        }
    }
}
