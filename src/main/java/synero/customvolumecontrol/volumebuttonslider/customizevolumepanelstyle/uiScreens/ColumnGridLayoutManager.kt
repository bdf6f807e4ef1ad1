/*
 * Grid layout manager that lays rows out vertically in reverse order, with a span count read once
 * from the IntRef when it is built; isLayoutRTL returns the activity's current handleShowType.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ColumnGridLayoutManager(columnCount: Ref.IntRef, @JvmField val activity: CustomizeStylesActivity) :
    GridLayoutManager(activity, columnCount.element, RecyclerView.VERTICAL, true) {

    override fun isLayoutRTL(): Boolean {
        return activity.handleShowType
    }
}
