/*
 * Tracks the first media session that plays remotely and exposes its volume. The constructor
 * registers for session changes and checks the current sessions straight away, so remoteController
 * is set before the first read. Later changes replace it, or clear it when no remote session
 * remains. While there is no remote session, the getters return 0 and setVolume does nothing.
 */
package shortcut

import android.content.ComponentName
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.NotificationListener
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

/**
 * The remote-playback (cast) volume of the panel's "Cast Volume" row. The service builds it only
 * once notification-listener access is granted, which is what lets it read the active media
 * sessions. The first session that plays remotely is the one whose volume is read and set.
 */
class AddShortcutBinding(service: VolumeAccessibilityService) : MediaSessionManager.OnActiveSessionsChangedListener {
    private val sessionManager = service.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    private var remoteController: MediaController? = null

    init {
        // The session manager checks this notification-listener component before it lets the app
        // list sessions.
        val listenerComponent = ComponentName(service, NotificationListener::class.java)
        try {
            sessionManager.addOnActiveSessionsChangedListener(this, listenerComponent)
            // Called directly once, so a cast that is already running when the service starts is
            // found without waiting for a change.
            onActiveSessionsChanged(sessionManager.getActiveSessions(listenerComponent))
        } catch (e: SecurityException) {
            // Access was withdrawn after the check: no cast session is reported.
            e.printStackTrace()
        }
    }

    override fun onActiveSessionsChanged(controllers: List<MediaController>?) {
        // A null list, or one with no session of remote type, leaves remoteController null, and
        // isConnected then reports false.
        remoteController = controllers?.firstOrNull {
            it.playbackInfo?.playbackType == MediaController.PlaybackInfo.PLAYBACK_TYPE_REMOTE
        }
    }

    fun isConnected(): Boolean {
        return remoteController != null
    }

    fun getVolume(): Int {
        return remoteController?.playbackInfo?.currentVolume ?: 0
    }

    fun getMaxVolume(): Int {
        return remoteController?.playbackInfo?.maxVolume ?: 0
    }

    fun setVolume(volume: Int) {
        // Flag 0 asks for no system volume UI. The value is passed on as given, with no range
        // check in this code.
        remoteController?.setVolumeTo(volume, 0)
    }
}
