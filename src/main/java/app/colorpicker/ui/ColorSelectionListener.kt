/*
 * Handles two-argument callbacks from the colour lists and keeps the activity's selectedColors,
 * selectedTab and picker views in step. The mode given at construction decides how the arguments
 * are read. Mode 0 takes a position and a delete flag. Any other mode takes a whole colour list
 * and the tab to select. Both paths refresh the picker colour and the adapter. They then post a
 * NotifySelectedColorsRunnable to the selected-colours RecyclerView, so it runs later on the UI
 * thread rather than inside this callback.
 */
package app.colorpicker.ui

import android.view.View
import android.widget.Toast
import kotlin.jvm.internal.Lambda
import app.colorpicker.ColorListFragment
import app.colorpicker.ColorPickerFragment
import colors.ColorAdapter
import com.custom.colorpicker.ColorPickerActivity

internal class ColorSelectionListener(
    private val activity: ColorPickerActivity, private val mode: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?) {
        when (mode) {
            0 -> {
                // The arguments arrive untyped and are cast, so a non-Number position or a
                // non-Boolean flag throws ClassCastException.
                activity.selectedTab = (param1 as Number).toInt()
                // The flag marks a delete request for the chosen position
                if (param2 as Boolean) {
                    if (activity.selectedTab != -1) {
                        // Deletion is refused at minColors or fewer, so this path never shrinks
                        // the list below minColors.
                        if (activity.selectedColors.size <= activity.minColors) {
                            Toast.makeText(
                                activity,
                                "You can't delete all the colors!",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            activity.selectedColors.removeAt(activity.selectedTab)
                            // Stepping back keeps the index in range. Deleting tab 2 of [A, B, C]
                            // leaves [A, B] with tab 1 showing B. Deleting tab 0 leaves [B, C],
                            // and tab 0 now shows B.
                            if (activity.selectedTab > 0)
                                activity.selectedTab -= 1
                            ColorPickerFragment.colorPickerView.setInitialColor(
                                activity.selectedColors[activity.selectedTab]
                            )
                            activity.binding.selectedColorsRecyclerView.scrollToPosition(activity.selectedColors.size)
                            // With two or more colours left the preview stays a gradient. With one
                            // left, the label is reset, the gradient options are hidden and a
                            // solid fill is applied.
                            if (activity.selectedColors.size > 1)
                                ColorPickerActivity.applyGradient(activity, activity.selectedColors)
                            else {
                                activity.binding.colorLabelText.text = activity.colorLabel
                                activity.binding.gradientOptionsLayout.visibility = View.GONE
                                ColorPickerActivity.applySolidColor(
                                    activity,
                                    activity.selectedColors
                                )
                            }
                            activity.colorAdapter.setColors(
                                activity.selectedColors, activity.selectedTab
                            )
                            // Alpha is masked off so the colour list gets a six-digit code, e.g.
                            // 0x80FF0000 becomes "#FF0000".
                            val colorHex = String.format(
                                "#%06X",
                                0xFFFFFF and activity.selectedColors[activity.selectedTab]
                            )
                            try {
                                (ColorListFragment.colorsRecyclerView.adapter as ColorAdapter)
                                    .selectColor(colorHex)
                            } catch (e: Exception) {
                            }

                            activity.binding.selectedColorsRecyclerView.post(
                                NotifySelectedColorsRunnable(
                                    activity,
                                    4
                                )
                            )
                        }
                    } else {
                        Toast.makeText(activity, "Some thing went wrong!", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else if (activity.selectedTab != -1) {
                    // A plain tap only points the picker and colour list at the tapped colour. The
                    // preview is redrawn only when a single colour remains, as a solid fill.
                    ColorPickerFragment.colorPickerView.setInitialColor(
                        activity.selectedColors[activity.selectedTab]
                    )
                    val colorHex = String.format(
                        "#%06X",
                        0xFFFFFF and activity.selectedColors[activity.selectedTab]
                    )
                    try {
                        (ColorListFragment.colorsRecyclerView.adapter as ColorAdapter)
                            .selectColor(colorHex)
                    } catch (e: Exception) {
                    }

                    if (activity.selectedColors.size == 1)
                        ColorPickerActivity.applySolidColor(activity, activity.selectedColors)
                }
            }

            else -> {
                activity.selectedTab = (param2 as Number).toInt()
                // The cast keeps the caller's list object as selectedColors. selectedTab must be a
                // valid index into it, because it is read right after the gradient is applied.
                activity.selectedColors = param1 as ArrayList<Int>
                ColorPickerActivity.applyGradient(activity, activity.selectedColors)
                ColorPickerFragment.colorPickerView.setInitialColor(
                    activity.selectedColors[activity.selectedTab]
                )
                activity.colorAdapter.setColors(activity.selectedColors, activity.selectedTab)
                activity.binding.selectedColorsRecyclerView.post(
                    NotifySelectedColorsRunnable(
                        activity,
                        6
                    )
                )
            }
        }
    }
}
