/*
 * Hooked to a ValueAnimator, it writes each animated Int into one side of a LayoutParams object
 * shared through paramsRef and reapplies it to the panel layout, so the panel resizes frame by
 * frame.
 */
package overlay

import android.animation.ValueAnimator
import android.view.ViewGroup

import binding.PanelViews

import kotlin.jvm.internal.Ref

// Applies the animated value to the panel layout's width (dimension 0) or height (any other value).
class LayoutSizeUpdateListener(val paramsRef: Ref.ObjectRef<*>, val viewHolder: PanelViews, val dimension: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.dimension) {
            0 -> {
                // The animator must produce Int values, for example from ValueAnimator.ofInt; any
                // other value type makes this cast throw.
                val animatedValue = animation.getAnimatedValue() as Int
                val widthParams = this.paramsRef.element as ViewGroup.LayoutParams
                widthParams.width = animatedValue
                // setLayoutParams requests a new layout pass; changing the field on the shared
                // params object alone would not resize the panel on this frame.
                this.viewHolder.panelLayout.setLayoutParams(widthParams)
            }
            else -> {
                val animatedValue2 = animation.getAnimatedValue() as Int
                val heightParams = this.paramsRef.element as ViewGroup.LayoutParams
                heightParams.height = animatedValue2
                this.viewHolder.panelLayout.setLayoutParams(heightParams)
            }
        }
    }
}
