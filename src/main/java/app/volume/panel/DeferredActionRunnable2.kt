/*
 * Applies deferred UI updates selected by a kind code: kinds 0 to 2 recolor a value label or show
 * a trailing image on a bound view holder based on its position, and kind 3 uses the position as
 * an item size input to compute a span count, install a layout manager on the style activity and
 * post the grid setup to the UI thread.
 */
package app.volume.panel

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import java.io.Serializable

import kotlin.jvm.internal.Ref

import kotlin.math.roundToInt
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SecondGridLayoutManager
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity

import app.indexed.CommonUtils
import layouts.CustomizeStylesBinding
import app.ui.VolumePanelsAdapter
import app.volume.scheduling.DispatchRunnable

/**
 * source and holder are untyped and cast in run() by kind, so a mismatched pair throws
 * ClassCastException there; kinds outside 0 to 3 do nothing.
 */
class DeferredActionRunnable2(
    private val position: Int,
    private val source: Any,
    private val holder: Any,
    private val kind: Int
) : Runnable {

    /**
     * Typed constructor for adapter callers; it only widens both arguments to Any.
     */
    constructor(
        position: Int, source: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, kind: Int
    ) : this(position, source as Any, holder as Any, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val volumeAdapter = source as VolumeController
                // Only styles 0 and 3 recolor; positions up to 7 get the progress color, 8 and
                // above the background color.
                if (volumeAdapter.panelPosition == 0 || volumeAdapter.panelPosition == 3) {
                    val panelHolder = holder as PanelViewHolder
                    if (position <= 7) {
                        panelHolder.valueText?.setTextColor(volumeAdapter.colorProgress)
                    } else {
                        panelHolder.valueText?.setTextColor(volumeAdapter.colorBackground)
                    }
                }
            }
            1 -> {
                val styleList = source as PanelStylesAdapter
                // Only the last item shows its thumbnail; with an empty list the compared index is
                // -1.
                if (position == styleList.panelList.size - 1) {
                    (holder as PanelViewHolder2).thumbImage?.visibility = View.VISIBLE
                } else (holder as PanelViewHolder2).thumbImage?.visibility = View.GONE
            }
            2 -> {
                val listAdapter = source as VolumePanelsAdapter
                if (position == listAdapter.panelList.size - 1) {
                    (holder as app.ui.PanelViewHolder).previewImage?.visibility = View.VISIBLE
                } else (holder as app.ui.PanelViewHolder).previewImage?.visibility = View.GONE
            }
            3 -> {
                val colorActivity = source as CustomizeStylesActivity
                // The span count is screen width over (item size + 50). For example, width 1080
                // with position 50 gives item size 90 and 1080 / 140 before roundToInt is applied.
                colorActivity.styleWidth = position + 40
                // A mutable Int box, so one span value is shared by SecondGridLayoutManager and
                // DispatchRunnable.
                val spanCount = Ref.IntRef()
                spanCount.element =
                    (CommonUtils.getScreenWidthDp(colorActivity) / (colorActivity.styleWidth + 50)).roundToInt()
                // A quotient that rounds to 0 falls back to 3 columns.
                if (spanCount.element == 0) {
                    spanCount.element = 3
                }

                // Styles 6, 15 and 16 get a vertical list, the others a reversed vertical grid
                // built with the span from before the adjustment below.
                colorActivity.layoutManager = if (colorActivity.panelPosition == 6 || colorActivity.panelPosition == 15 || colorActivity.panelPosition == 16) {
                    LinearLayoutManager(colorActivity.self!!, 1, false)
                } else GridLayoutManager(colorActivity, spanCount.element, 1, true)

                // Final span: 4 for the list styles, otherwise capped by the panel count, e.g.
                // computed 7 with 3 panels gives 3, and 0 panels gives 1.
                spanCount.element =
                    if (colorActivity.panelPosition == 6 || colorActivity.panelPosition == 15 || colorActivity.panelPosition == 16) {
                        4
                    } else if (colorActivity.panelCount <= spanCount.element) {
                        if (colorActivity.panelCount > 0) colorActivity.panelCount else 1
                    } else spanCount.element

                // the activity context must be set before the grid manager is built
                colorActivity.self!!
                val layoutManager = SecondGridLayoutManager(spanCount, colorActivity)
                val colorPicker = holder as CustomizeStylesBinding
                // runOnUiThread makes the view setup in DispatchRunnable kind 3 happen on the main
                // thread.
                colorActivity.runOnUiThread(
                    DispatchRunnable(
                        colorActivity,
                        spanCount,
                        colorPicker,
                        layoutManager,
                        3
                    )
                )
            }
        }
    }
}
