/*
 * Applies each animation frame's integer value to one shared LayoutParams object, then reassigns
 * it to the panel card. Dimension 1 sets the width; any other value sets the height.
 */
package overlay

import android.animation.ValueAnimator
import android.view.ViewGroup
import binding.PanelViews

internal class SizeUpdateListener(
    private val params: ViewGroup.LayoutParams,
    private val views: PanelViews,
    private val dimension: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (dimension) {
            0 -> {
                params.height = animator.animatedValue as Int
                // Reassigning the params, rather than only mutating them, makes the card request a
                // new layout on every frame.
                views.panelCard.layoutParams = params
            }
            1 -> {
                params.width = animator.animatedValue as Int
                views.panelCard.layoutParams = params
            }
            else -> {
                params.height = animator.animatedValue as Int
                views.panelCard.layoutParams = params
            }
        }
    }
}
