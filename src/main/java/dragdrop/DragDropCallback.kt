/*
 * Drives drag-and-drop reordering for two lists: a list of control panels and a list of colors.
 * The constructor fixes the mode, and every override branches on it, casting the shared adapter to
 * the matching type. While a drag is under way, onMove reorders the adapter's backing list and
 * notifies the adapter. onSelectedChanged gives feedback when a drag starts, by vibration for
 * panels or by an animation for colors. clearView applies the result when the item is dropped: a
 * panel's switch is set by where it lands, and colors report the new order and selection.
 */
package dragdrop

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import colors.ColorItemViewHolder
import colors.ColorListAdapter
import java.util.Collections
import app.volume.panel.DispatchRunnable
import app.volume.panel.PanelViewHolder3
import app.volume.panel.PanelsAdapter
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R

class DragDropCallback : ItemTouchHelper.Callback {

    /**
     * Held as a plain adapter, so each branch casts it to the type implied by mode; the cast fails
     * if mode and adapter type ever disagree.
     */
    private val owner: RecyclerView.Adapter<*>

    // 0: panels list, 1: colors list
    private val mode: Int

    // Drag control panels
    constructor(mAdapter: PanelsAdapter) {
        owner = mAdapter
        mode = 0
    }

    // Drag colors
    constructor(listener: ColorListAdapter) {
        owner = listener
        mode = 1
    }

    override fun isLongPressDragEnabled(): Boolean {
        return when (mode) {
            // With long-press dragging off in mode 0, ItemTouchHelper does not begin a panel drag
            // by itself, so a panel drag must be started explicitly.
            0 -> false
            else -> true
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (mode) {
            0 -> {
                // Panels move vertically only, and a swipe flag of 0 leaves swiping disabled.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipeFlags = 0
                ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
            }
            else -> {
                // Colors move horizontally only, with swiping disabled as well.
                val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                val swipeFlags = 0
                ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
            }
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        when (mode) {
            0 -> {
                val start = viewHolder.adapterPosition
                val end = target.adapterPosition
                val adapter = owner as PanelsAdapter
                val dataList = adapter.getDataList()

                // swap neighbours one by one to move the item across the list
                if (start < end) {
                    // Adjacent swaps shift the item rather than trading two items. For example,
                    // start 1 and end 4 swap (1,2), (2,3) and (3,4), so the item lands at 4 and
                    // items 2 to 4 each move up one place.
                    for (i in start until end) {
                        Collections.swap(dataList, i, i + 1)
                    }
                } else {
                    // For start 4 and end 1, the swaps are (4,3), (3,2) and (2,1), which moves the
                    // item to 1 and pushes items 1 to 3 down one place.
                    for (i in start downTo end + 1) {
                        Collections.swap(dataList, i, i - 1)
                    }
                }
                // Notifying only after the list is rearranged keeps the adapter's animation
                // consistent with its data.
                adapter.notifyItemMoved(start, end)
            }
            else -> {
                Log.d("Drag_Drop_Tag", "onMove()")
                Log.d("Drag_Drop_Tag", "old position ->" + viewHolder.adapterPosition)
                Log.d("Drag_Drop_Tag", "new position ->" + target.adapterPosition)
                val mStart = viewHolder.adapterPosition
                val mEnd = target.adapterPosition
                val mAdapter = owner as ColorListAdapter
                // The reorder is applied only when the target index is below the size of the
                // colors list; otherwise the list and the adapter are left untouched.
                if (mEnd < mAdapter.getColors()!!.size) {
                    // swap neighbours one by one to move the item across the list
                    if (mStart < mEnd) {
                        for (i in mStart until mEnd) {
                            Collections.swap(mAdapter.getColors(), i, i + 1)
                        }
                    } else {
                        for (i in mStart downTo mEnd + 1) {
                            Collections.swap(mAdapter.getColors(), i, i - 1)
                        }
                    }
                    mAdapter.notifyItemMoved(mStart, mEnd)
                }
            }
        }
        // ItemTouchHelper treats true as a completed move, and it gets true even when the colors
        // guard skipped the reorder.
        return true
    }

    override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
        when (mode) {
            0 -> super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            else -> {
                Log.d("Drag_Drop_Tag", "onMoved()")
                Log.d("Drag_Drop_Tag", "fromPos ->$fromPos")
                Log.d("Drag_Drop_Tag", "toPos ->$toPos")
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            }
        }
    }

    /**
     * Swipe flags are 0 in both modes, so nothing is done here.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (mode) {
            0 -> {
                // Any non-idle state means a panel drag has just begun. The vibrator is handed to
                // a DispatchRunnable posted on a Handler, and any exception is printed so the drag
                // still proceeds.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is PanelViewHolder3) {
                    val adapter = owner as PanelsAdapter
                    try {
                        val v = adapter.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        Handler().post(DispatchRunnable(v, 0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                Log.d("Drag_Drop_Tag", "onSelectedChanged()")
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder is ColorItemViewHolder) {
                        val myViewHolder = viewHolder
                        Log.d("Drag_Drop_Tag", "mColors ->" + (owner as ColorListAdapter).getColors())
                        // The drag_drop animation marks the lifted color; clearView replaces it
                        // with drop_item on release.
                        val animation2 = AnimationUtils.loadAnimation(myViewHolder.itemView.context, R.anim.drag_drop)
                        myViewHolder.itemView.animation = animation2
                        Log.d("Drag_Drop_Tag", "listener -> onRowSelected")
                    }
                }
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                super.clearView(recyclerView, viewHolder)
                if (viewHolder is PanelViewHolder3) {
                    val panelHolder = viewHolder
                    val adapter = owner as PanelsAdapter
                    val dataList = adapter.getDataList()
                    // The loop keeps the last index named "Disabled", and the value stays 0 when
                    // no such entry exists.
                    var disabledPosition = 0
                    var i = 0
                    val count = dataList.size
                    while (i < count) {
                        val obj = dataList[i]
                        if (obj.getPanelName() == "Disabled") {
                            disabledPosition = i
                        }
                        i++
                    }
                    val panelsAdapterPosition = panelHolder.getAdapterPosition()
                    val activity = adapter.getActivity()
                    // A panel dropped above the "Disabled" entry is switched on, and one at or
                    // below it is switched off. For example, with Disabled at 3, a drop at 1 turns
                    // the panel on and a drop at 4 turns it off. With no Disabled entry, the value
                    // stays 0, so every dropped panel ends up off.
                    if (disabledPosition > panelsAdapterPosition) {
                        panelHolder.getBinding().panelSwitch.setChecked(true)
                        // A null activity skips the toggle handler, but the switch state is still
                        // set.
                        if (activity != null) {
                            activity.handlePanelToggle(panelHolder.getAdapterPosition(), panelHolder,
                                    dataList[panelHolder.getAdapterPosition()], true)
                        }
                    } else {
                        if (activity != null) {
                            activity.handlePanelToggle(panelHolder.getAdapterPosition(), panelHolder,
                                    dataList[panelHolder.getAdapterPosition()], false)
                        }
                        panelHolder.getBinding().panelSwitch.setChecked(false)
                    }
                }
            }
            else -> {
                if (viewHolder is ColorItemViewHolder) {
                    val myViewHolder1 = viewHolder
                    val adapter1 = owner as ColorListAdapter
                    // Once the item has lost its adapter position, the earlier selection is kept
                    // instead of storing NO_POSITION.
                    adapter1.setSelectedPosition(if (myViewHolder1.adapterPosition != RecyclerView.NO_POSITION) myViewHolder1.adapterPosition else adapter1.getSelectedPosition())
                    // After each drop, the whole reordered list and the selected index go to the
                    // adapter's callback.
                    adapter1.getOnRemoveClicked().invoke(adapter1.getColors()!!, adapter1.getSelectedPosition())
                    val animation1 = AnimationUtils.loadAnimation(myViewHolder1.itemView.context, R.anim.drop_item)
                    myViewHolder1.itemView.animation = animation1
                    Log.d("Drag_Drop_Tag", "mColors ->" + adapter1.getColors())
                    Log.d("Drag_Drop_Tag", "clearView()")
                }
                // Here the base clearView runs after the drop animation is set, whereas the panels
                // branch calls it first.
                super.clearView(recyclerView, viewHolder)
            }
        }
    }
}
