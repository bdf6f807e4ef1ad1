/*
 * Handles taps on the style editor's step buttons and toggles, with mode choosing the control.
 * Modes 0–5, 10 and the else branch move the width, height, corner-radius or stroke-width seek bar
 * by one within its bounds. Each then copies the value onto the activity and, for most modes, onto
 * currentStyle, and starts a Thread with a helper runnable. Modes 6–8 switch the preview between
 * expanded and collapsed through runnables posted to activity.handler. Mode 9 applies the stroke
 * switch. Every editing mode sets hasChanges and calls enableSaveButton before the bounds check,
 * so a tap at a limit still enables saving.
 */
package app.ui.callbacks

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import layouts.CustomizeStylesBinding
import kotlin.jvm.internal.Ref
import app.volume.panel.DeferredActionRunnable
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.MainGridLayoutManager
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity

/**
 * mode is fixed for each instance, so each control gets its own listener; any mode that is not
 * listed falls to the last branch.
 */
class StyleControlClickListener(val activity: CustomizeStylesActivity, val binding: CustomizeStylesBinding, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.hasChanges = true
                activity.enableSaveButton()
                // Width progress stays in 0..40 and maps to styleWidth = progress + 40 dp, so
                // widths span 40..80 dp. Example: progress 10 becomes 11, styleWidth is 51 dp,
                // styleWidthPx is 102 on a density-2.0 screen, and the radius max is 102/2 − 10 =
                // 41.
                var progress = binding.widthSeekBar.progress
                if (progress < 40) {
                    progress++
                    binding.widthSeekBar.progress = progress
                    activity.styleWidth = progress + 40
                    activity.styleWidthPx = TypedValue.applyDimension(
                        1,
                        activity.styleWidth.toFloat(),
                        activity.resources.displayMetrics
                    ).toInt()
                    // For panelPosition 29 the dp width is added to the pixel width: 102 + 51 =
                    // 153, which gives a radius max of 66.
                    progress = activity.styleWidthPx
                    if (activity.panelPosition == 29) {
                        activity.styleWidthPx = progress + activity.styleWidth
                    }
                    // The radius bar's max follows each width change; mode 4 still caps radius
                    // progress at 55 on its own.
                    val maxRadius = activity.styleWidthPx / 2 - 10
                    binding.radiusSeekBar.max = maxRadius
                    Thread(StylesLayoutRunnable(activity, binding, 0)).start()
                }
            }
            1 -> {
                activity.hasChanges = true
                activity.enableSaveButton()
                // The new progress is boxed in a Ref.IntRef so the same holder object is handed to
                // DeferredActionRunnable on the new thread.
                val intHolder = Ref.IntRef()
                intHolder.element = binding.widthSeekBar.progress
                if (intHolder.element > 0) {
                    intHolder.element--
                    binding.widthSeekBar.progress = intHolder.element
                    activity.styleWidth = intHolder.element + 40
                    activity.styleWidthPx = TypedValue.applyDimension(
                        1,
                        activity.styleWidth.toFloat(),
                        activity.resources.displayMetrics
                    ).toInt()
                    // Same panelPosition 29 adjustment as the increment branch.
                    if (activity.panelPosition == 29) {
                        activity.styleWidthPx += activity.styleWidth
                    }
                    val maxRadius = activity.styleWidthPx / 2 - 10
                    binding.radiusSeekBar.max = maxRadius
                    Thread(DeferredActionRunnable(2, activity, intHolder, binding)).start()
                }
            }
            2 -> {
                activity.hasChanges = true
                activity.enableSaveButton()
                // Height progress stays in 0..100 and maps to styleHeight 170..270. Example: 30
                // becomes 31, which gives 201. The value reaches currentStyle and mainAdapter
                // before the thread starts.
                if (binding.heightSeekBar.progress < 100) {
                    binding.heightSeekBar.progress = binding.heightSeekBar.progress + 1
                    activity.styleHeight = binding.heightSeekBar.progress + 170
                    activity.currentStyle?.styleHeight = activity.styleHeight
                    activity.mainAdapter?.setStyleHeight(activity.styleHeight)
                    Thread(StylesLayoutRunnable(activity, binding, 1)).start()
                }
            }
            3 -> {
                activity.hasChanges = true
                activity.enableSaveButton()
                if (binding.heightSeekBar.progress > 0) {
                    binding.heightSeekBar.progress = binding.heightSeekBar.progress - 1
                    activity.styleHeight = binding.heightSeekBar.progress + 170
                    activity.currentStyle?.styleHeight = activity.styleHeight
                    activity.mainAdapter?.setStyleHeight(activity.styleHeight)
                    Thread(StylesLayoutRunnable(activity, binding, 2)).start()
                }
            }
            4 -> {
                activity.hasChanges = true
                // isRadiusApplied is set even when the tap is at the limit and nothing else
                // changes.
                activity.currentStyle?.isRadiusApplied = true
                activity.enableSaveButton()
                val intHolder3 = Ref.IntRef()
                intHolder3.element = binding.radiusSeekBar.progress
                // The cap is 55 whatever radiusSeekBar.max is, and cornerRadius takes the progress
                // as is, with no dp conversion.
                if (intHolder3.element < 55) {
                    intHolder3.element++
                    binding.radiusSeekBar.progress = intHolder3.element
                    activity.cornerRadius = intHolder3.element
                    activity.currentStyle?.styleCornerRadius = activity.cornerRadius
                    Thread(ActivityRunnable(activity, intHolder3, 0)).start()
                }
            }
            5 -> {
                activity.hasChanges = true
                activity.currentStyle?.isRadiusApplied = true
                activity.enableSaveButton()
                val intHolder4 = Ref.IntRef()
                intHolder4.element = binding.radiusSeekBar.progress
                if (intHolder4.element > 0) {
                    intHolder4.element--
                    binding.radiusSeekBar.progress = intHolder4.element
                    activity.cornerRadius = intHolder4.element
                    activity.currentStyle?.styleCornerRadius = activity.cornerRadius
                    Thread(ActivityRunnable(activity, intHolder4, 1)).start()
                }
            }
            // Ignored until shortcutAdapter exists and isFirstLayout is false. Visibility flips at
            // once, and the matching runnable runs later on the handler; INVISIBLE keeps the
            // list's space in the layout.
            6 -> if (activity.shortcutAdapter != null && !activity.isFirstLayout) {
                val shortcutsList = binding.previewRecycler
                if (shortcutsList.visibility == View.VISIBLE) {
                    shortcutsList.visibility = View.INVISIBLE
                    activity.handler.post(activity.hideShortcutsRunnable)
                } else {
                    shortcutsList.visibility = View.VISIBLE
                    activity.handler.post(activity.showShortcutsRunnable)
                }
            }
            7 -> {
                try {
                    // The dp width converted to px sets the collapsed width (plus 15 px) and the
                    // expanded width for each panel.
                    val styleWidth = TypedValue.applyDimension(
                        1,
                        activity.styleWidth.toFloat(),
                        activity.resources.displayMetrics
                    ).toInt()
                    if (activity.isFirstLayout) return
                    val isMotionForward = activity.isMotionForward
                    val muteImg = binding.minimizeButton
                    val volumeImg = binding.panelIconView
                    val borderColorView = binding.previewProgressView
                    val panelCL = binding.panelLayout
                    val designerText = binding.panelLabel
                    // A true isMotionForward collapses the preview: it hides the label, narrows
                    // panelLayout and swaps the border, icon and mute tints; the else branch
                    // expands and reverses the tints.
                    if (isMotionForward) {
                        // With exactly one shortcut the recycler also gets a new
                        // MainGridLayoutManager, DefaultItemAnimator and a full refresh; a null
                        // shortcutAdapter throws at the `!!`, after both runnables were already
                        // posted.
                        if (activity.shortcuts.size == 1) {
                            activity.handler.post(activity.collapsePanelRunnable)
                            activity.handler.post(activity.hideShortcutsRunnable)
                            activity.shortcutAdapter!!
                            val shortcutsLayoutManager = MainGridLayoutManager(activity)
                            val shortcutsList2 = binding.previewRecycler
                            shortcutsList2.layoutManager = shortcutsLayoutManager
                            shortcutsList2.itemAnimator = DefaultItemAnimator()
                            activity.shortcutAdapter?.notifyDataSetChanged()
                        } else {
                            activity.handler.post(activity.collapsePanelRunnable)
                            activity.handler.post(activity.hideShortcutsRunnable)
                        }
                        designerText.visibility = View.GONE
                        val layoutParams = panelCL.layoutParams as LinearLayoutCompat.LayoutParams
                        layoutParams.width = styleWidth + 15
                        layoutParams.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        panelCL.layoutParams = layoutParams
                        // A null currentStyle throws at these `!!`s; the catch then skips the
                        // flip, so isMotionForward keeps its old value.
                        borderColorView.backgroundTintList = ColorStateList.valueOf(activity.currentStyle?.colorBackground!!)
                        volumeImg.imageTintList = ColorStateList.valueOf(activity.currentStyle?.colorProgress!!)
                        muteImg.imageTintList = ColorStateList.valueOf(activity.currentStyle?.colorBackground!!)
                    } else {
                        val i2: Int
                        val shortcuts = activity.panels
                        // Expanded width: if the panels fit in one row (size ≤ columnCount) it is
                        // styleWidth × count, so 3 panels at 120 px give 360 px. Otherwise it is
                        // the recycler's measured width, which is 0 before its first measure.
                        if (shortcuts.size <= activity.columnCount) {
                            i2 = styleWidth * shortcuts.size
                        } else {
                            i2 = binding.previewRecycler.measuredWidth
                        }
                        val layoutParams2 = panelCL.layoutParams as LinearLayoutCompat.LayoutParams
                        layoutParams2.width = i2
                        layoutParams2.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        panelCL.layoutParams = layoutParams2
                        activity.handler.post(activity.expandPanelRunnable)
                        activity.handler.post(activity.showShortcutsRunnable)
                        designerText.visibility = View.VISIBLE
                        designerText.setTextColor(activity.currentStyle?.colorBackground!!)
                        borderColorView.backgroundTintList = ColorStateList.valueOf(activity.currentStyle?.colorProgress!!)
                        volumeImg.imageTintList = ColorStateList.valueOf(activity.currentStyle?.colorBackground!!)
                        muteImg.imageTintList = ColorStateList.valueOf(activity.currentStyle?.colorProgress!!)
                    }
                    // Flipped only when all the steps above succeed, so the next tap takes the
                    // other branch.
                    activity.isMotionForward = !activity.isMotionForward
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Same toggle as mode 7, but it runs the panel's MotionLayout transition instead of
            // resizing; a failed cast is caught and leaves the state unflipped.
            8 -> {
                try {
                    if (activity.isFirstLayout) return
                    if (activity.isMotionForward) {
                        (binding.colorOsPanel.motionLayout as MotionLayout).transitionToEnd()
                        activity.handler.post(activity.collapsePanelRunnable)
                        activity.handler.post(activity.hideShortcutsRunnable)
                    } else {
                        (binding.colorOsPanel.motionLayout as MotionLayout).transitionToStart()
                        activity.handler.post(activity.expandPanelRunnable)
                        activity.handler.post(activity.showShortcutsRunnable)
                    }
                    activity.isMotionForward = !activity.isMotionForward
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                activity.hasChanges = true
                activity.enableSaveButton()
                // Both copies of the stroke flag are set before setupViews and setupShortcutList
                // run; GONE also takes the stroke controls out of the layout.
                activity.currentStyle?.isPanelStroke = binding.strokeSwitch.isChecked
                activity.panelStroke = binding.strokeSwitch.isChecked
                if (binding.strokeSwitch.isChecked) {
                    binding.strokeGroup.visibility = View.VISIBLE
                } else {
                    binding.strokeGroup.visibility = View.GONE
                }
                activity.setupViews()
                activity.setupShortcutList()
            }
            10 -> {
                activity.hasChanges = true
                activity.enableSaveButton()
                // Stroke width progress stays in 0..20 and is stored as is in both
                // panelStrokeWidth fields; the last branch mirrors this downward with
                // StrokeWidthTask mode 1.
                if (binding.strokeWidthSeekBar.progress < 20) {
                    binding.strokeWidthSeekBar.progress = binding.strokeWidthSeekBar.progress + 1
                    activity.panelStrokeWidth = binding.strokeWidthSeekBar.progress
                    activity.currentStyle?.panelStrokeWidth = binding.strokeWidthSeekBar.progress
                    Thread(StrokeWidthTask(activity, 0)).start()
                }
            }
            else -> {
                // Reached for mode 11 and for any other mode not listed above.
                activity.hasChanges = true
                activity.enableSaveButton()
                if (binding.strokeWidthSeekBar.progress > 0) {
                    binding.strokeWidthSeekBar.progress = binding.strokeWidthSeekBar.progress - 1
                    activity.panelStrokeWidth = binding.strokeWidthSeekBar.progress
                    activity.currentStyle?.panelStrokeWidth = binding.strokeWidthSeekBar.progress
                    Thread(StrokeWidthTask(activity, 1)).start()
                }
            }
        }
    }
}
