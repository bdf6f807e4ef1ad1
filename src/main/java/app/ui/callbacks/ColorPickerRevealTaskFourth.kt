package app.ui.callbacks

import android.view.View

import app.colorpicker.ui.ColorPickerConfig

import com.custom.colorpicker.ColorPickerActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity

suspend fun colorPickerRevealTaskFourth(
    controller: ColorPickerConfig,
    activity: CustomizeStylesActivity
) {
    ColorPickerActivity.hexLabel?.visibility = View.VISIBLE
    // The label is shown before the wait, even when no banner follows.
    delay(1000)
    val containerView = ColorPickerActivity.hueContainer
    // hueContainer is a static field and may be null; then no banner is shown.
    if (containerView != null) {
        activity.adViewModel.showBanner(containerView, activity)
    }
}

/**
 * colorPickerRevealTaskFourth as the coroutine block that the editor launches after opening the
 * picker for the progress colour (CustomizeStylesClickHandler 6): new
 * ProgressColorPickerJob(config, activity, null).
 */
class ProgressColorPickerJob(
    private val controller: ColorPickerConfig,
    private val activity: CustomizeStylesActivity,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = colorPickerRevealTaskFourth(controller, activity)
}
