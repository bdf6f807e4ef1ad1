/*
 * One step of collapsing or expanding the live volume panel's list. Each run changes at most one
 * row, adjusts the controller's visibleCount, and posts the controller's runnable so the next step
 * arrives as a new handler message. The row's animation is chosen by panelPosition and showHandle
 * and is carried out by PanelRowAnimator. A missing view holder ends the chain without posting.
 */
package app.volume.panel;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Steps the live panel's rows one at a time, the live twin of RecyclerScrollRunnable: mode 0
 * hides the last shown row and any other mode shows the next hidden one, then each posts the
 * controller's runnable for the same direction, so the rows change one message at a time. Row 0
 * is never hidden. The controller's visibleCount follows the rows shown.
 */
public final class DeferredShowRunnable implements Runnable {

    public final VolumeController controller;
    public final RecyclerView recyclerView;
    public final int mode;

    public DeferredShowRunnable(VolumeController controller, RecyclerView recyclerView, int mode) {
        this.controller = controller;
        this.recyclerView = recyclerView;
        this.mode = mode;
    }

    @Override
    public final void run() {
        VolumeController controller = this.controller;
        RecyclerView recyclerView = this.recyclerView;
        // A destroyed panel keeps its rows as they are.
        if (controller.isDestroyed) {
            return;
        }
        // animDuration is narrowed to int. Only the non-sideways hide animations take it; the show
        // animations and the sideways hide use PanelRowAnimator's fixed length.
        int duration = (int) controller.animDuration;
        switch (mode) {
            case 0: {
                int count = controller.visibleCount;
                // At a count of 1 or less the collapse is finished.
                if (count <= 1) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(count - 1);
                // An off-screen row has no holder. The step then returns without posting, so the
                // collapse stops where it is.
                if (holder == null) {
                    return;
                }
                // The count is lowered before the position check, so a holder at position 0 or
                // NO_POSITION (-1) still ends the chain with the count already reduced.
                controller.visibleCount = count - 1;
                if (holder.getAdapterPosition() <= 0) {
                    return;
                }
                View itemView = holder.itemView;
                // A negative Z draws the moving row beneath its neighbours at Z 0.
                ViewCompat.setTranslationZ(itemView, -1.0f);
                itemView.setActivated(false);
                int position = controller.panelPosition;
                // Positions 6 and 15 lay their rows out sideways.
                if (position == 6 || position == 15) {
                    PanelRowAnimator.hideRowSideways(recyclerView, itemView);
                } else if (!controller.showHandle) {
                    PanelRowAnimator.hideRow(recyclerView, itemView, duration);
                } else {
                    PanelRowAnimator.hideRowByHandle(recyclerView, itemView, duration);
                }
                // A delay of 0 still queues the next step as a separate message rather than
                // running it inline.
                controller.handler.postDelayed(controller.showRunnable, 0L);
                return;
            }
            default: {
                int count = controller.visibleCount;
                int size = controller.panels.size();
                // For example, with 5 panels and a count of 2, the row at position 2 is shown, the
                // count becomes 3 and hideRunnable is posted. At a count of 5 the step returns.
                if (count >= size) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(count);
                if (holder == null) {
                    return;
                }
                controller.visibleCount = count + 1;
                int adapterPosition = holder.getAdapterPosition();
                // This rejects row 0, a pending holder (-1) or a position past the panel list,
                // after the count has already been raised.
                if (adapterPosition <= 0 || adapterPosition >= size) {
                    return;
                }
                View itemView = holder.itemView;
                itemView.setActivated(true);
                ViewCompat.setTranslationZ(itemView, -1.0f);
                int position = controller.panelPosition;
                if (position == 6 || position == 15) {
                    PanelRowAnimator.showRowSideways(recyclerView, itemView);
                } else if (!controller.showHandle) {
                    PanelRowAnimator.showRow(recyclerView, itemView);
                } else {
                    PanelRowAnimator.showRowByHandle(recyclerView, itemView);
                }
                controller.handler.postDelayed(controller.hideRunnable, 0L);
                return;
            }
        }
    }
}
