/*
 * Runs an AdLoadTask off the main thread, then notifies onLoaded.
 */
package app.ads

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityAdGate(
    private val onLoaded: ((Boolean) -> Unit)?,
    private val config: AdManager?,
    private val activity: Activity?
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            AdLoadTask(
                null,
                config, activity
            ).run()
        }
        // Runs only after the IO block returns and always passes true; throws if onLoaded is null.
        this.onLoaded!!.invoke(true)
    }
}
