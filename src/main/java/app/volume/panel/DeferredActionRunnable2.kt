package app.volume.panel

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.V_2
import androidx.recyclerview.widget.v0_2

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

import java.io.Serializable

import kotlin.jvm.internal.Ref

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ColumnSpanLookup
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity

import app.indexed.CommonUtils
import app.picker.ColorPickerHolder
import app.ui.PanelListViewHolder
import app.ui.VolumePanelsAdapter
import app.volume.scheduling.DispatchRunnable

/**
 * Defers one action chosen by kind. The meaning of position depends on the kind: an item index, an
 * offset added to an item size, or a key passed on to the registry or ad placer.
 */
class DeferredActionRunnable2(
    private val position: Int,
    private val source: Any,
    private val holder: Any,
    private val kind: Int
) : Runnable {

    /**
     * Typed overload that forwards its arguments unchanged.
     */
    constructor(
        position: Int, source: V_2, holder: v0_2, kind: Int
    ) : this(position, source as Any, holder as Any, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val volumeAdapter = source as VolumePanelAdapter
                // Only panel positions 0 and 3 recolor the value text. Items up to position 7 use
                // the progress color, and later ones use the background color.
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
                // Only the last item shows its thumb. Every other holder is set to GONE
                // explicitly, so a reused holder never keeps a visible thumb.
                if (position == styleList.panelList.size - 1) {
                    (holder as PanelViewHolder2).thumbImage?.visibility = View.VISIBLE
                } else (holder as PanelViewHolder2).thumbImage?.visibility = View.GONE
            }
            2 -> {
                val listAdapter = source as VolumePanelsAdapter
                // Same rule as kind 1: only the last item's preview stays visible.
                if (position == listAdapter.panelList.size - 1) {
                    (holder as PanelListViewHolder).previewImage?.visibility = View.VISIBLE
                } else (holder as PanelListViewHolder).previewImage?.visibility = View.GONE
            }
            3 -> {
                val colorActivity = source as CustomizeStylesActivity
                // The span count is screen width over (item size + 50). For example, width 1080
                // with position 50 gives item size 90 and 1080 / 140 before n3.b_2.H is applied.
                colorActivity.itemSize = position + 40
                val spanCount = Ref.IntRef()
                spanCount.element =
                    n3.b_2.H(CommonUtils.getScreenWidthDp(colorActivity) / (colorActivity.itemSize + 50))
                // GridLayoutManager rejects a span count below 1, so a zero result falls back to
                // 3.
                if (spanCount.element == 0) {
                    spanCount.element = 3
                }

                // Positions 6, 15 and 16 get a vertical linear list. All others get a vertical
                // grid with reverseLayout set.
                colorActivity.layoutManager = if (colorActivity.panelPosition == 6 || colorActivity.panelPosition == 15 || colorActivity.panelPosition == 16) {
                    LinearLayoutManager(colorActivity.activityContext!!, 1, false)
                } else GridLayoutManager(colorActivity, spanCount.element, 1, true)

                // After the manager is built, the count is recomputed for the span lookup. It is 4
                // for the linear positions, and otherwise capped at panelCount with a floor of 1:
                // 7 columns with 2 panels gives 2, and 0 panels gives 1.
                spanCount.element =
                    if (colorActivity.panelPosition == 6 || colorActivity.panelPosition == 15 || colorActivity.panelPosition == 16) {
                        4
                    } else if (colorActivity.panelCount <= spanCount.element) {
                        if (colorActivity.panelCount > 0) colorActivity.panelCount else 1
                    } else spanCount.element

                // the activity context must be set before the grid manager is built
                colorActivity.activityContext!!
                val layoutManager = ColumnSpanLookup(spanCount, colorActivity)
                val colorPicker = holder as ColorPickerHolder
                // The same IntRef is shared with the lookup and the UI-thread runnable, so both
                // read the recomputed count.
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

            4 -> {
                val listener = holder as P0.k_2
                val result = listener.c
                val registry = source as c.h_2

                // A position with no entry in a is ignored.
                val idx = registry.a[position] as String?
                if (idx != null) {
                    val callbackEntry = registry.e[idx] as e.e_2?
                    if (callbackEntry?.a == null) {
                        registry.g.remove(idx)
                        registry.f.put(idx, result)
                    } else {
                        @Suppress("UNCHECKED_CAST") val callback =
                            callbackEntry?.a as ActivityResultCallback<Any?>
                        if (registry.d.remove(idx)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
            }
            5 -> {
                val sendException = holder as IntentSender.SendIntentException
                val registry = source as c.h_2
                // A failed IntentSender launch is reported as a cancelled result that carries the
                // exception under the contract's extra key.
                val intent =
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendException
                        )
                registry.dispatchResult(position, Activity.RESULT_CANCELED, intent)
            }
            6 -> {
                val actionDispatch = holder as Collection<*>
                val maxAdapter = source as MaxAdPlacer
                MaxAdPlacer.b(maxAdapter, position, actionDispatch)
            }
            7 -> {
                source as r.r_2
                holder as Bundle
                source.onGreatestScrollPercentageIncreased(position, holder)
            }
            else -> {
                (source as y0.a_2).b.b(
                    position, holder as Serializable
                )
            }
        }
    }
}
