/*
 * Advances a one-row-at-a-time show or hide animation over a PanelStylesAdapter's RecyclerView,
 * using initialItemCount as the boundary between shown and hidden rows. Mode 0 hides the row just
 * below the boundary and moves the boundary down. Any other mode shows the row at the boundary and
 * moves it up. After an animated step it posts the adapter's startRunnable or stopRunnable with no
 * delay, so the adapter can chain further steps. hasPendingChange is set at the start of every run
 * and cleared on each path that animates nothing; the click listeners check it before posting a
 * step.
 */
package app.volume.panel;

import app.volume.panel.PanelRowAnimator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;


/**
 * Steps the adapter's item animation by one item: mode 0 steps backwards,
 * any other mode steps forwards, then posts the adapter's next step.
 */
public final class RecyclerScrollRunnable implements Runnable {

    /**
     * 0 hides a row; every other value shows one.
     */
    public final int mode;
    public final PanelStylesAdapter controller;
    public final RecyclerView recyclerView;

    public RecyclerScrollRunnable(PanelStylesAdapter controller, RecyclerView recyclerView, int i) {
        this.mode = i;
        this.controller = controller;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = this.recyclerView;
        PanelStylesAdapter adapter = this.controller;
        switch (mode) {
            case 0:
                adapter.hasPendingChange = true;
                // Nothing is hidden when the count is 1 or less. With a count of 4, the holder at
                // position 3 is hidden and the count becomes 3.
                if (adapter.initialItemCount > 1) {
                    RecyclerView.ViewHolder holder = (PanelViewHolder2) recyclerView.findViewHolderForAdapterPosition(adapter.initialItemCount - 1);
                    // findViewHolderForAdapterPosition returns null for a row that is not laid
                    // out, which ends the walk without changing the count.
                    if (holder != null) {
                        adapter.initialItemCount--;
                        // The count is already decremented here, so when position 0 is reached the
                        // boundary still moves although nothing animates.
                        if (holder.getAdapterPosition() > 0) {
                            View itemView = holder.itemView;
                            // A negative translationZ draws the row beneath its siblings during
                            // the animation.
                            ViewCompat.setTranslationZ(itemView, -1.0f);
                            holder.itemView.setActivated(false);
                            int i = adapter.panelPosition;
                            // Positions 6 and 15 animate sideways. Otherwise showTypeEnabled
                            // chooses between the handle-based hide and the plain hide, both given
                            // 160.
                            if (i == 6 || i == 15) {
                                View itemView2 = holder.itemView;
                                PanelRowAnimator.hideRowSideways(recyclerView, itemView2);
                            } else if (!adapter.showTypeEnabled) {
                                View itemView3 = holder.itemView;
                                PanelRowAnimator.hideRow(recyclerView, itemView3, 160);
                            } else {
                                View itemView4 = holder.itemView;
                                PanelRowAnimator.hideRowByHandle(recyclerView, itemView4, 160);
                            }
                            // Posting the next step, rather than looping here, gives each row its
                            // own handler message.
                            adapter.handler.postDelayed(adapter.startRunnable, 0);
                            return;
                        }
                        adapter.hasPendingChange = false;
                        return;
                    }
                    adapter.hasPendingChange = false;
                    return;
                }
                adapter.hasPendingChange = false;
                return;
            default:
                adapter.hasPendingChange = true;
                // When the count equals the list size every row is shown, so the walk stops.
                if (adapter.initialItemCount == adapter.panelList.size()) {
                    adapter.hasPendingChange = false;
                    return;
                }
                RecyclerView.ViewHolder holder = (PanelViewHolder2) recyclerView.findViewHolderForAdapterPosition(adapter.initialItemCount);
                if (holder != null) {
                    adapter.initialItemCount++;
                    // Position 0 and positions at or past the list end are not animated, yet the
                    // count has still advanced by one.
                    if (holder.getAdapterPosition() > 0 && holder.getAdapterPosition() < adapter.panelList.size()) {
                        holder.itemView.setActivated(true);
                        View itemView5 = holder.itemView;
                        ViewCompat.setTranslationZ(itemView5, -1.0f);
                        int i2 = adapter.panelPosition;
                        if (i2 == 6 || i2 == 15) {
                            View itemView6 = holder.itemView;
                            PanelRowAnimator.showRowSideways(recyclerView, itemView6);
                        } else if (!adapter.showTypeEnabled) {
                            View itemView7 = holder.itemView;
                            PanelRowAnimator.showRow(recyclerView, itemView7);
                        } else {
                            View itemView8 = holder.itemView;
                            PanelRowAnimator.showRowByHandle(recyclerView, itemView8);
                        }
                        // The show direction chains through stopRunnable, mirroring startRunnable
                        // in the hide direction.
                        adapter.handler.postDelayed(adapter.stopRunnable, 0);
                        return;
                    }
                    adapter.hasPendingChange = false;
                    return;
                }
                adapter.hasPendingChange = false;
        }
    }
}
