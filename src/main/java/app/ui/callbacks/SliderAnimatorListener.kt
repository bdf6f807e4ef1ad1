/*
 * Pushes each frame's animated value from a ValueAnimator into one view, with kind choosing the
 * view. Kind 0 moves the splash progress bar and posts a SliderPostRunnable to the progress text.
 * Kind 1 sets a vertical slider's progress. Kind 3 tints a FrameLayout. Kinds 4 and 5 set a volume
 * on the two lines panels. Kind 6 sets wave progress. There is no branch for kind 2, so 2 or any
 * unlisted kind ignores every frame.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.FrameLayout
import app.volume.SliderPostRunnable
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider

/**
 * kind picks both the target type and the animatedValue type. Kinds 0, 1, 3, 4 and 5 need Int; 6
 * needs Float. A mismatch throws ClassCastException on the first frame.
 */
class SliderAnimatorListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            0 -> {
                val v = anim.animatedValue as Int
                val activity = target as SplashActivity
                // The text update is queued on the view and runs after this callback, but the bar
                // is set at once.
                activity.getBinding().progressText.post(SliderPostRunnable(v, 1, activity))
                activity.getBinding().progressBar.setProgress(v)
            }

            1 -> {
                val v = anim.animatedValue as Int
                val slider = target as NormalVerticalSlider
                slider.setProgress(v)
                // Secondary progress is set to the same value, so both tracks move together.
                slider.secondaryProgress = v
            }

            3 -> {
                // The Int is used as an ARGB color; the in-between tints blend each channel only
                // if the animator uses an ARGB evaluator.
                val newColor = anim.animatedValue as Int
                (target as FrameLayout).setBackgroundTintList(ColorStateList.valueOf(newColor))
            }

            4 -> {
                val animatedValue = anim.animatedValue as Int
                val linesSmallSlider = target as LinesRectPanel
                linesSmallSlider.setVolume(animatedValue)
            }

            5 -> {
                val animatedValue = anim.animatedValue as Int
                (target as LinesSlider).setVolume(animatedValue)
            }

            6 -> {
                val animatedValue = anim.animatedValue as Float
                (target as WaveSlider).setWaveProgress(animatedValue, false)
            }
        }
    }
}
