/*
 * Connects a waiting key callback to background work. The caller blocks on a shared lock while
 * this task updates the service's key flags and calls its volume handler, then the task wakes the
 * caller in finally. Keys other than the two volume codes fall through the when without touching
 * the service.
 */
package service.background

import android.os.AsyncTask
import android.view.KeyEvent
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

/**
 * Hands a key press from the accessibility service's onKeyEvent to the service off the main
 * thread. A volume key marks the key as handled, records its direction for the repeat loop and is
 * passed to handleVolumeKey; any other key only releases the caller. The service waits on lock
 * until this task notifies it, so the notify runs whatever happens.
 */
@Suppress("DEPRECATION")
class KeyEventAsyncTask(
    private val service: VolumeAccessibilityService,
    private val lock: Any
) : AsyncTask<KeyEvent, Void, Unit>() {

    override fun doInBackground(vararg params: KeyEvent): Unit {
        try {
            // Only the first event is read. A task executed with no event throws here, and the
            // catch handles it.
            val event = params[0]
            when (event.keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> handOver(true)
                KeyEvent.KEYCODE_VOLUME_DOWN -> handOver(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // notify wakes one thread waiting on this same object, so lock must be the exact
            // object the service waits on. Calling notify requires holding the lock's monitor,
            // which is why the synchronized block is there.
            synchronized(lock) {
                (lock as Object).notify()
            }
        }
    }

    private fun handOver(up: Boolean) {
        // While keyHandled stays true (until the key is released), the service's polling loop
        // keeps showing the panel in this direction.
        service.volumeChangePending = up
        service.keyHandled = true
        // Both flags are written before this call, so handleVolumeKey already sees the pending
        // direction.
        service.handleVolumeKey(up)
    }
}
