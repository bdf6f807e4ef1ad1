/*
 * Lays out items in one vertical column, taking its right-to-left decision from the activity's
 * handleShowType flag on each query instead of the view's layout direction.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.overlayViews

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

/**
 * The Context is read from the Ref's element once, at construction, and reverse is passed through
 * as reverseLayout.
 */
class AttachShortCutAdapterLayoutManager  (
    params: Ref.ObjectRef<Context>,
    val activity: OverlayVolumeActivity,
    reverse: Boolean
    ) : GridLayoutManager(params.element,1, RecyclerView.VERTICAL, reverse) {

    // The layout manager's flag follows the activity's current state.
    override fun isLayoutRTL(): Boolean {
        return activity.handleShowType

    }


}
