package app.ui.callbacks

import android.graphics.Color
import app.widgets.StrokeDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity

class SplashSetupCoroutine(private val activity: SplashActivity) {
    /**
     * Drawable setup runs on the caller's dispatcher; only the animation step is switched to Main,
     * where it can touch the activity.
     */
    suspend fun run() {
        val startColor = Color.parseColor("#EA4E83")
        val endColor = Color.parseColor("#FFC449")
        val colors = intArrayOf(startColor, endColor)
        val drawable = StrokeDrawable()
        drawable.setCornerRadius(100f)
        drawable.setStrokeWidth(8f)
        drawable.setAnimated(true)
        drawable.gradientColors = colors
        drawable.invalidateSelf()
        // The drawable is handed to the activity on the main thread.
        withContext(Dispatchers.Main) {
            SplashAnimationCoroutine(activity, drawable).run()
        }
    }
}
