/*
 * When invoked, this zero-argument function runs a block chosen by an integer; kinds 7 and 8 each
 * append the activity's default colour to its selected colours and refresh the picker screen, and
 * every other kind returns Unit without side effects. Each block casts the payload to
 * ColorPickerActivity, grows the list, updates bindings and the gradient, moves selectedTab to the
 * new last index, then syncs the picker view, the colour list and the adapter. Finally it posts a
 * NotifySelectedColorsRunnable, so that step runs on a later message-loop turn.
 */
package app.dispatch

import kotlin.jvm.internal.Lambda
import app.colorpicker.ColorPickerFragment
import app.colorpicker.ColorListFragment
import colors.ColorAdapter
import com.custom.colorpicker.ColorPickerActivity
import app.colorpicker.ui.NotifySelectedColorsRunnable

/**
 * Zero-argument lambda whose body is selected by [kind]; [payload] holds the captured value.
 */
class DispatchLambda(
    val payload: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    @Suppress("UNCHECKED_CAST", "USELESS_CAST", "IGNORED_CAST")
    override fun invoke(): Any? = when (kind) {
        7 -> run {
                // A payload of any other type throws ClassCastException here, before anything is
                // changed.
                val activity = payload as ColorPickerActivity
                activity.selectedColors.add(activity.defaultColor)
                val labelBinding = activity.binding
                labelBinding.colorLabelText.text = activity.gradientLabel
                val alphaBinding = activity.binding
                // The values 0 and 8 are View.VISIBLE and View.GONE, so the options row shows only
                // when showAlphaLabel is true.
                alphaBinding.gradientOptionsLayout.visibility = if (activity.showAlphaLabel) 0 else 8
                val listBinding = activity.binding
                val size = activity.selectedColors.size
                listBinding.selectedColorsRecyclerView.scrollToPosition(size)
                ColorPickerActivity.applyGradient(activity, activity.selectedColors)
                // This runs after the add, so the list has at least one entry and the index is
                // never negative; with three colours before the add, selectedTab becomes 3.
                activity.selectedTab = activity.selectedColors.size - 1
                val position = activity.selectedTab
                val intValue = activity.selectedColors[position].toInt()
                val colorPickerView = ColorPickerFragment.colorPickerView
                colorPickerView.setInitialColor(intValue)
                // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC formats as "#3366CC".
                val hex = String.format("#%06X", activity.defaultColor and 16777215)
                // Any failure here, such as an adapter that is not a ColorAdapter, is swallowed
                // and the remaining steps still run.
                try {
                    val colorsRecyclerView = ColorListFragment.colorsRecyclerView
                    val adapter = colorsRecyclerView.adapter
                    (adapter as ColorAdapter).selectColor(hex)
                } catch (e: Exception) {}
                val listAdapter = activity.colorAdapter
                // The adapter receives selectedTab after it was moved, so the new colour is the
                // one marked.
                listAdapter.setColors(activity.selectedColors, activity.selectedTab)
                val postBinding = activity.binding
                val runnable = NotifySelectedColorsRunnable(activity, 5)
                postBinding.selectedColorsRecyclerView.post(runnable)
                return@run Unit
        }
        // The steps match kind 7, except that the label is the fixed text "Gradient", the options
        // row is always shown and the posted runnable gets 6.
        8 -> run {
                // Kind 8 served MyActivity, the other version of the picker, which stays out of the
                // build; it now adds a colour on ColorPickerActivity like kind 7.
                val activity = payload as ColorPickerActivity
                activity.selectedColors.add(activity.defaultColor)
                val labelBinding = activity.binding
                labelBinding.colorLabelText.text = "Gradient"
                val layoutBinding = activity.binding
                layoutBinding.gradientOptionsLayout.visibility = 0
                val listBinding = activity.binding
                val size = activity.selectedColors.size
                listBinding.selectedColorsRecyclerView.scrollToPosition(size)
                ColorPickerActivity.applyGradient(activity, activity.selectedColors)
                activity.selectedTab = activity.selectedColors.size - 1
                val position = activity.selectedTab
                val intValue = activity.selectedColors[position].toInt()
                val colorPickerView = ColorPickerFragment.colorPickerView
                colorPickerView.setInitialColor(intValue)
                val hex = String.format("#%06X", activity.defaultColor and 16777215)
                try {
                    val colorsRecyclerView = ColorListFragment.colorsRecyclerView
                    val adapter = colorsRecyclerView.adapter
                    (adapter as ColorAdapter).selectColor(hex)
                } catch (e: Exception) {}
                val listAdapter = activity.colorAdapter
                listAdapter.setColors(activity.selectedColors, activity.selectedTab)
                val postBinding = activity.binding
                val runnable = NotifySelectedColorsRunnable(activity, 6)
                postBinding.selectedColorsRecyclerView.post(runnable)
                return@run Unit
        }
        // The other kinds ran library internals (sqlite open helper, lifecycle, DataStore,
        // kotlinx.serialization, OkHttp, Room); no code of this app constructs them.
        else -> Unit
    }
}
