/*
 * Sets up the picker screen's gradient controls, colour mode and action buttons. It runs either
 * directly through invoke() or as a suspend block that receives a CoroutineScope. When
 * selectedPage is 2, it first sets the slider range and preview point for the gradient type. It
 * then picks a solid colour or a gradient from the mapped page, and last attaches done and cancel
 * listeners. The branches read the activity's viewModel and pendingColor with !!, so these must
 * already be set.
 */
package app.colorpicker.ui

import android.util.Log
import android.view.View
import com.custom.colorpicker.ColorPickerActivity
import kotlinx.coroutines.CoroutineScope
import util.ModeIndexConverter

internal class GradientTypeSetup(private val activity: ColorPickerActivity) : suspend (CoroutineScope) -> Unit {
    // The picker launches this step as a coroutine block: new GradientTypeSetup(activity, null).
    constructor(activity: ColorPickerActivity, completion: Any?) : this(activity)

    /**
     * The scope is unused; the suspend entry runs the same setup as the plain call.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {

        if (activity.selectedPage == 2) {

            // A mode of 0 means none is set
            val selectionMode = activity.selectionMode
            // A selectionMode of 0 becomes -1 and skips the type setup. Otherwise a mapped 1, 2 or
            // 3 selects the branch that stores gradientType 0, 1 or 2 and the matching spinner
            // entry.
            val j: Int = if (selectionMode == 0) -1
            else GradientOrdinalMap.typeOrdinals[ModeIndexConverter.ordinal(selectionMode)]
            when (j) {
                1 -> {
                    activity.gradientType = 0
                    activity.gradientAngleSlider.valueFrom = 0f
                    activity.gradientAngleSlider.valueTo = 315f
                    activity.gradientAngleSlider.stepSize = 45f
                    activity.gradientTypeSpinner.setSelection(0)
                    // This slider steps by 45 over 0..315, and the default position counts from 1:
                    // position 3 gives 45 * 2 = 90.
                    activity.linearAngle = (45 * (activity.viewModel!!.gradientDefaultPosition!! - 1)).toFloat()
                    activity.customPreview.setLinearPoint(activity.viewModel!!.gradientDefaultPosition!!)
                }

                2 -> {
                    activity.gradientType = 1
                    activity.gradientAngleSlider.valueFrom = 0f
                    activity.gradientAngleSlider.valueTo = 100f
                    activity.gradientAngleSlider.stepSize = 10f
                    activity.gradientTypeSpinner.setSelection(1)
                    // This slider steps by 10 over 0..100, so position 4 gives a radial value of
                    // 40.
                    activity.radialValue = (10 * activity.viewModel!!.gradientDefaultPosition!!).toFloat()
                    activity.customPreview.setRadialPoint(activity.viewModel!!.gradientDefaultPosition!!)
                }

                3 -> {
                    activity.gradientType = 2
                    activity.gradientAngleSlider.valueFrom = 0f
                    activity.gradientAngleSlider.valueTo = 9f
                    activity.gradientAngleSlider.stepSize = 1f
                    activity.gradientTypeSpinner.setSelection(2)
                    // This slider runs over 0..9 in steps of 1 and takes the position as is.
                    activity.sweepValue = activity.viewModel!!.gradientDefaultPosition!!.toFloat()
                    activity.customPreview.setSweepPoint(
                        activity.viewModel!!.gradientDefaultPosition!!
                    )
                    activity.customPreview.setSweepPoint(activity.viewModel!!.gradientDefaultPosition!!)
                }
            }
        }
        val selectedPage = activity.selectedPage
        // A selectedPage of 0 becomes -1 here too, so neither colour branch runs and
        // selectedColors is left unchanged.
        when (if (selectedPage == 0) -1
        else GradientOrdinalMap.modeOrdinals[ModeIndexConverter.ordinal(selectedPage)]) {
            1 -> {
                activity.minColors = 1
                if (activity.lastSelectedIndex != null)
                    // Solid mode needs at least one colour. A stored lastSelectedIndex overwrites
                    // the first entry, which requires selectedColors to be non-empty.
                    activity.selectedColors[0] = activity.lastSelectedIndex!!

                Log.d("color", activity.lastSelectedIndex.toString())
                activity.binding.gradientOptionsLayout.visibility = View.GONE
                activity.binding.selectedColorsRecyclerView.visibility = View.GONE
                ColorPickerActivity.applySolidColor(activity, activity.selectedColors)
            }

            // A palette of exactly one colour is shown solid. Otherwise a non-empty palette
            // replaces the selection and is drawn as a gradient, while a null or empty palette
            // keeps the current colours.
            2 -> if (activity.palettes != null && activity.palettes!!.size == 1) {
                activity.selectedColors = activity.palettes!!
                activity.defaultColor = activity.pendingColor!!
                activity.binding.gradientOptionsLayout.visibility =
                    if (activity.showAlphaLabel) View.VISIBLE else View.GONE
                ColorPickerActivity.applySolidColor(activity, activity.selectedColors)
            } else {
                if (activity.palettes
                    != null && activity.palettes!!.isNotEmpty()
                )
                    activity.selectedColors = activity.palettes!!

                activity.defaultColor = activity.pendingColor!!
                activity.binding.gradientOptionsLayout.visibility =
                    if (activity.showAlphaLabel) View.VISIBLE else View.GONE
                ColorPickerActivity.applyGradient(activity, activity.selectedColors)
            }
        }

        // The buttons are wired last, so done and cancel only get listeners once the setup above
        // has finished.
        activity.binding.doneButton.setOnClickListener(
            ActionClickListener(
                activity,
                1
            )
        )
        activity.binding.cancelButton.setOnClickListener(
            ActionClickListener(
                activity,
                2
            )
        )
    }
}
