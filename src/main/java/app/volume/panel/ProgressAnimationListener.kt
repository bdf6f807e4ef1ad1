/*
 * Pushes each animated integer value from a ValueAnimator into panel sliders, with kind 0 driving
 * a full panel view holder and kind 1 a single SeekBar.
 */
package app.volume.panel

import android.animation.ValueAnimator
import android.view.View
import android.widget.SeekBar


class ProgressAnimationListener(
    private val kind: Int, private val target: Any, private val holder: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val slideOptions = animation.animatedValue as Int
                // Each optional slider that is present gets the same value; absent ones are
                // skipped.
                val ifc = target as PanelViewHolder2
                ifc.waveSlider?.let {
                    it.setProgress(slideOptions)
                }
                ifc.linesSlider?.let {
                    it.setInitialProgress(slideOptions)
                }
                ifc.linesPanel?.let {
                    it.setInitialProgress(slideOptions)
                }
                val panelProgressBar = ifc.seekBar
                panelProgressBar?.let {
                    it.setProgress(slideOptions)
                }
                val holderAnim = holder as SliderPanelManager
                // Values below 15 take the low tint variant, 15 and above the normal one.
                if (slideOptions < 15) {
                    holderAnim.updateTints(ifc, true)
                } else {
                    holderAnim.updateTints(ifc, false)
                }
                // The label shows the value as a whole percent of the seek bar maximum, e.g. 50 of
                // 200 gives 25%.
                ifc.titleText?.let { textView ->
                    textView.text = "${(slideOptions.toFloat() / panelProgressBar!!.max.toFloat() * 100).toInt()}%"
                }
            }
            1 -> {
                val value = animation.animatedValue as Int
                val seekBar = target as SeekBar

                seekBar.setProgress(value)
                val adapterId = holder as VolumeController
                // Style 29 mirrors the value into secondary progress as well.
                if (adapterId.panelPosition == 29) {
                    seekBar.setSecondaryProgress(value)
                }
            }
        }
    }
}
