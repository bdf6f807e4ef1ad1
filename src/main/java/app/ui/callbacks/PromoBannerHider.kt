/*
 * Waits 200 ms, then removes the home screen's promo container from the layout with View.GONE.
 */
package app.ui.callbacks

import android.view.View

import kotlinx.coroutines.delay

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity

suspend fun promoBannerHider(
    activity: HomeActivity,
) {
    delay(200)

    activity.getBinding().promoContainer.visibility = View.GONE
}
