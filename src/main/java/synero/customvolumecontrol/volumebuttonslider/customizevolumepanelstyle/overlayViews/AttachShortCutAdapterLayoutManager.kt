package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.overlayViews

import androidx.recyclerview.widget.GridLayoutManager

import common.ContextHolder

/**
 * A span count of one puts each item on its own row.
 */
class AttachShortCutAdapterLayoutManager  (
    params: ContextHolder,
    val activity: OverlayVolumeActivity,
    reverse: Boolean
    ) : GridLayoutManager(params.context,1, reverse) {

    // The layout manager's flag follows the activity's current state.
    override fun b1(): Boolean {
        // Read on every call, so changes on the activity apply without rebuilding this manager.
        return activity.handleShowType

    }


}
