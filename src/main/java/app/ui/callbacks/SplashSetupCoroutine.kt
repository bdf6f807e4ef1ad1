/*
 * Builds an animated stroke drawable with gradient colours for the splash screen, then hands it to
 * SplashBackgroundCoroutine on the main dispatcher.
 */
package app.ui.callbacks

import android.graphics.Color
import drawables.StrokeDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity

class SplashSetupCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * SplashActivity.onCreate launches this as its coroutine block, passing no continuation.
     */
    constructor(activity: SplashActivity, completion: Continuation<*>?) : this(activity)

    /**
     * The scope argument is ignored; all work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The drawable is configured on whatever dispatcher the caller uses; run returns only after
     * the Main block below has finished.
     */
    suspend fun run() {
        val startColor = Color.parseColor("#EA4E83")
        val endColor = Color.parseColor("#FFC449")
        val colors = intArrayOf(startColor, endColor)
        val drawable = StrokeDrawable()
        drawable.setRadius(100f)
        drawable.setStrokeWidth(8f)
        drawable.setAnimated(true)
        drawable.gradientColors = colors
        drawable.invalidateSelf()
        // The drawable is handed to the activity on the main thread.
        withContext(Dispatchers.Main) {
            // Receives the Main block's own scope and a null continuation.
            SplashBackgroundCoroutine(activity, drawable, null).invoke(this, null)
        }
    }
}
