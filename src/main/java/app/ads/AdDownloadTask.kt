/*
 * Runs once per banner download: the value in success at that moment is both persisted and passed
 * on, so the stored flag and the callback always agree.
 */
package app.ads

import helpers.ViewFinder
import kotlin.jvm.internal.Ref
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication

/**
 * Last step of the promo-banner download, on the main thread: stores the outcome as
 * PROM_BN_AD_DOWNLOAD in the default preferences, then tells the callback. continuation is unused
 * (callers pass null).
 */
class AdDownloadTask(
    private val callback: DeferredUiUpdate?,
    private val success: Ref.BooleanRef,
    private val continuation: kotlin.coroutines.Continuation<*>?
) {
    fun run() {
        val preferences = ViewFinder.getDefaultPreferences(VolumeStyleApplication.instance)
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // callback that reads the flag already sees the new value.
        preferences.edit().putBoolean("PROM_BN_AD_DOWNLOAD", success.element).apply()
        callback?.update(success.element)
    }
}
