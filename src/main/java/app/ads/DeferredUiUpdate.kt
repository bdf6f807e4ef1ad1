/*
 * Being a fun interface, it accepts a Kotlin lambda for update.
 */
package app.ads

/**
 * Told on the main thread when a promo-asset download has finished, with whether every file
 * arrived.
 */
fun interface DeferredUiUpdate {
    fun update(downloaded: Boolean)
}
