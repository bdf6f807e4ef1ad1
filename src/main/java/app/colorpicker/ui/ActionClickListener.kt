/*
 * Handles clicks on the colour picker screen, and the mode given at construction picks the action
 * when onClick runs. Mode 0 opens the gradient type spinner. Mode 1 broadcasts the chosen colour
 * or gradient with action "ok" and closes the activity, and mode 2 closes it as cancelled. Any
 * other mode applies the typed hex code. Every path reads or writes state on the
 * ColorPickerActivity, or uses the shared views exposed by ColorPickerFragment and
 * ColorListFragment.
 */
package app.colorpicker.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import app.colorpicker.ColorListFragment
import app.colorpicker.ColorPickerFragment
import app.colorpicker2.GradientParams
import colors.ColorAdapter
import com.custom.colorpicker.ColorPickerActivity
import util.ModeIndexConverter

internal class ActionClickListener(
    private val activity: ColorPickerActivity, private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.gradientTypeSpinner.performClick()
            }


            1 -> {
                // A mode of 0 means none is set
                val pickerMode = activity.selectedPage
                // A selectedPage of 0 becomes -1, which matches no branch, so done does nothing
                // until a page is set. Otherwise the page goes through ModeIndexConverter and
                // GradientOrdinalMap: a result of 1 sends only the first colour under "color", and
                // 2 sends a gradient.
                when (if (pickerMode == 0) -1
                else GradientOrdinalMap.modeOrdinals[ModeIndexConverter.ordinal(pickerMode)]) {
                    1 -> {
                        val intent = Intent()
                        intent.putExtra("color", activity.selectedColors[0])
                        intent.action = "ok"
                        activity.sendBroadcast(intent)
                        activity.finish()
                    }

                    2 -> {
                        val intent = Intent()

                        intent.putExtra(
                            "colors",
                            GradientParams(
                                activity.selectedColors,
                                when (activity.gradientType) {
                                    // The zero-based gradientType becomes the code stored in
                                    // GradientParams: 0 gives 1, 1 gives 2, any other value gives
                                    // 3. The preview point is chosen by the same type.
                                    0 -> 1
                                    1 -> 2
                                    else -> 3
                                },
                                when (activity.gradientType) {
                                    0 -> activity.customPreview.linearPoint
                                    1 -> activity.customPreview.radialPoint
                                    else -> activity.customPreview.sweepPoint
                                }
                            )
                        )
                        intent.action = "ok"
                        activity.sendBroadcast(intent)
                        activity.finish()
                    }
                }
            }

            2 -> {
                // Cancel reports RESULT_CANCELED to a caller waiting on an activity result, while
                // done uses a broadcast instead.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            else -> {
                val text = activity.binding.hexInput.text
                // The input must be six characters without '#', and the prefix is added here. For
                // example, "3366CC" is parsed as "#3366CC", while "#3366C" goes to the else
                // branch.
                if (text.length == 6 && !text.contains(
                        "#",
                        ignoreCase = false
                    )
                ) {
                    val colorHex = try {
                        // parseColor throws on text such as "3366GZ", which sends control to the
                        // catch.
                        val color = Color.parseColor("#" + text)
                        ColorPickerFragment.colorPickerView.setInitialColor(color)
                        activity.binding.hexInput.clearFocus()
                        "#" + text
                    } catch (e: Exception) {
                        ColorPickerFragment.colorPickerView.setInitialColor(
                            activity.selectedColors[activity.selectedTab]
                        )
                        // Masking with 0xFFFFFF drops alpha so the list gets six digits:
                        // 0xFF3366CC becomes "#3366CC".
                        val selectedHex = String.format(
                            "#%06X",
                            0xFFFFFF and activity.selectedColors[activity.selectedTab]
                        )
                        try {
                            (ColorListFragment.colorsRecyclerView.adapter as ColorAdapter).selectColor(
                                selectedHex
                            )
                        } catch (e: Exception) {
                        }
                        Toast.makeText(activity, "Invalid color code!", Toast.LENGTH_SHORT).show()
                        // Returning skips the list selection below, which would otherwise run with
                        // a code that failed to parse.
                        return
                    }
                    try {
                        (ColorListFragment.colorsRecyclerView.adapter as ColorAdapter).selectColor(
                            colorHex
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    // This is the same reset to the selected tab's colour as the catch path, used
                    // when the length or '#' check fails.
                    ColorPickerFragment.colorPickerView.setInitialColor(
                        activity.selectedColors[activity.selectedTab]
                    )
                    val selectedHex = String.format(
                        "#%06X",
                        0xFFFFFF and activity.selectedColors[activity.selectedTab]
                    )
                    try {
                        (ColorListFragment.colorsRecyclerView.adapter as ColorAdapter).selectColor(
                            selectedHex
                        )
                    } catch (e: Exception) {
                    }
                    Toast.makeText(activity, "Invalid color code!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
