/*
 * Runs one step of the preview screen, chosen by an action code: 1 steps back one item, 2 steps
 * forward one, 3 scrolls to the preview layout's bottom, 0 posts action 3 onto the preview
 * layout's queue, and any other code posts action 0 to the UI thread. The activity's itemCount
 * counts the items shown, and isLegacyMode is set while a step runs; it is cleared only when no
 * step happens and stays true after an animated step.
 */
package app.ui.callbacks

import androidx.core.view.ViewCompat

import app.consent.PreviewStepAnimator

import androidx.recyclerview.widget.RecyclerView
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity

class PreviewApplyStepRunnable (
    private val activity: PreviewApplyActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // scroll once the preview layout has been laid out
                activity.getBinding().previewLayout.post(
                    PreviewApplyStepRunnable(
                        activity,
                        3
                    )
                )
            }
            1 -> { // step back to the previous item
                activity.isLegacyMode = true
                // This delay goes only to the back animations; the forward animations take none.
                val delay = 150
                // Stepping back needs at least two items shown; with itemCount 1 nothing moves and
                // the flag is cleared.
                if (activity.itemCount > 1) {
                    // The last shown item sits at adapter position itemCount - 1; with itemCount
                    // 3, the holder at position 2 is animated away and itemCount drops to 2.
                    val previewItem =
                        activity.getBinding().recyclerView.findViewHolderForAdapterPosition(activity.itemCount - 1) as RecyclerView.ViewHolder
                    activity.itemCount--
                    if (previewItem.adapterPosition > 0) {
                        // The item is pushed below its siblings and deactivated before animating;
                        // handleShowType picks which of the two animation styles runs.
                        ViewCompat.setTranslationZ(previewItem.itemView, -1.0f)
                        previewItem.itemView.isActivated = false
                        if (!activity.handleShowType) {
                            PreviewStepAnimator.animateStepBack(
                                activity.getBinding().recyclerView,
                                previewItem.itemView,
                                delay
                            )
                        } else {
                            PreviewStepAnimator.animateStepBackAlternate(
                                activity.getBinding().recyclerView,
                                previewItem.itemView,
                                delay
                            )
                        }
                        // The left page listener is posted to the activity's handler after the
                        // animation starts.
                        activity.handler.post(activity.leftPageListener!!)
                    } else {
                        activity.isLegacyMode = false
                    }
                } else {
                    activity.isLegacyMode = false
                }
            }
            2 -> { // step forward to the next item
                activity.isLegacyMode = true
                // When every enabled item is already shown there is nothing to step to, so the
                // flag is cleared at once.
                if (activity.itemCount == activity.enabledItems.size) {
                    activity.isLegacyMode = false
                } else {
                    // The next item's holder is at position itemCount; with itemCount 2, position
                    // 2 steps in and itemCount becomes 3. itemCount is raised before the position
                    // check below.
                    val previewItem =
                        activity.getBinding().recyclerView.findViewHolderForAdapterPosition(activity.itemCount) as RecyclerView.ViewHolder
                    activity.itemCount++
                    if (previewItem.adapterPosition > 0 && previewItem.adapterPosition < activity.enabledItems.size) {
                        previewItem.itemView.isActivated = true
                        ViewCompat.setTranslationZ(previewItem.itemView, -1.0f)
                        if (!activity.handleShowType) {
                            PreviewStepAnimator.animateStepForward(
                                activity.getBinding().recyclerView,
                                previewItem.itemView
                            )
                        } else {
                            PreviewStepAnimator.animateStepForwardAlternate(
                                activity.getBinding().recyclerView,
                                previewItem.itemView
                            )
                        }
                        activity.handler.post(activity.rightPageListener!!)
                    } else {
                        activity.isLegacyMode = false
                    }
                }
            }
            // Scrolls so the scroll view's top lands at the preview layout's bottom edge.
            3 -> {
                activity.getBinding().scrollView.scrollTo(
                    0,
                    activity.getBinding().previewLayout.bottom
                )
            }
            else -> {
                activity.runOnUiThread(
                    PreviewApplyStepRunnable(
                        activity,
                        0
                    )
                )
            }
        }
    }
}
