package app.popup

import android.animation.ValueAnimator

// kind 0 only redraws the view; any other kind also stores the animated value as the pulse progress
class PulseUpdateListener(
    private val view: PulseHighlightView?,
    private val animator: ValueAnimator?,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Reads from the animator given at construction, not from valueAnimator.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val f = animator!!.getAnimatedValue() as Float
                val f1 = animator!!.getAnimatedValue() as Float
                view!!.postInvalidate()
            }
            else -> {
                val f = animator!!.getAnimatedValue() as Float
                // The animated value must be a Float or the cast throws. postInvalidate may be
                // called off the UI thread.
                view!!.pulseProgress = f
                view!!.postInvalidate()
            }
        }
    }
}
