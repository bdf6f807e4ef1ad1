/*
 * Grid layout manager with one span that scrolls horizontally in reverse order; isLayoutRTL
 * follows the activity's handleShowType.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MainGridLayoutManager(@JvmField val activity: CustomizeStylesActivity) :
    GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, true) {

    override fun isLayoutRTL(): Boolean {
        return activity.handleShowType
    }
}
