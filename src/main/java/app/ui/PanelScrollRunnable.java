/*
 * Animates rows of the volume-panels list one at a time, using the adapter's panelCount as a
 * cursor into the RecyclerView. Mode 0 walks the cursor down from the end and hides each row; any
 * other mode walks it up and shows each row. Each run animates one row and posts the adapter's
 * matching runnable with no delay, so the chain continues on the handler until a stop condition
 * clears isEditing. isEditing stays true for the whole chain, and PanelClickListener checks it to
 * ignore clicks in the meantime.
 */
package app.ui;

import app.volume.panel.PanelRowAnimator;

import androidx.core.view.ViewCompat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PanelScrollRunnable implements Runnable {

    public final VolumePanelsAdapter host;
    public final RecyclerView recyclerView;
    /**
     * 0 hides rows; any other value shows them.
     */
    public final int mode;

    public PanelScrollRunnable(VolumePanelsAdapter viewHolder, RecyclerView recyclerView, int index) {
        this.mode = index;
        this.host = viewHolder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView rv = this.recyclerView;
        VolumePanelsAdapter adapter = this.host;
        switch (mode) {
            case 0:
                // Hides the last shown item, then reposts itself for the next one
                adapter.isEditing = true;
                int i = adapter.panelCount;
                // Row 0 is never hidden, because the walk stops once panelCount reaches 1. Example
                // with panelCount 4: three runs hide rows 3, 2 and 1, leaving panelCount at 1, and
                // the fourth run clears isEditing.
                if (i > 1) {
                    // findViewHolderForAdapterPosition returns null for a row that is not laid
                    // out. That ends the chain in the else branch without changing panelCount.
                    PanelViewHolder panelViewHolder = (PanelViewHolder) rv.findViewHolderForAdapterPosition(i - 1);
                    if (panelViewHolder != null) {
                        adapter.panelCount--;
                        if (panelViewHolder.getAdapterPosition() > 0) {
                            View view = panelViewHolder.itemView;
                            // A negative translationZ draws the row beneath its siblings while it
                            // animates.
                            ViewCompat.setTranslationZ(view, -1.0f);
                            panelViewHolder.itemView.setActivated(false);
                            int i2 = adapter.panelPosition;
                            // When panelPosition is 6 or 15 the row uses the sideways animation.
                            // Otherwise showHandle chooses between the plain and the handle-based
                            // variant.
                            if (i2 == 6 || i2 == 15) {
                                View itemView = panelViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                                PanelRowAnimator.hideRowSideways(rv, itemView);
                            } else if (!adapter.showHandle) {
                                View itemView2 = panelViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                                PanelRowAnimator.hideRow(rv, itemView2, 150);
                            } else {
                                View itemView3 = panelViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                                PanelRowAnimator.hideRowByHandle(rv, itemView3, 150);
                            }
                            // Posting each step, rather than looping, lets every row's animation
                            // start on its own handler turn.
                            adapter.handler.postDelayed(adapter.firstRunnable, 0L);
                        } else {
                            adapter.isEditing = false;
                        }
                    } else {
                        adapter.isEditing = false;
                    }
                } else {
                    adapter.isEditing = false;
                }
                break;
            default:
                // Shows the next hidden item, then reposts itself for the following one
                adapter.isEditing = true;
                int count = adapter.panelCount;
                ArrayList panelList = adapter.panelList;
                // The walk stops when every row is shown. Example with 4 panels and panelCount 1:
                // three runs show rows 1, 2 and 3, panelCount reaches 4, and the next run clears
                // isEditing.
                if (count == panelList.size()) {
                    adapter.isEditing = false;
                } else {
                    PanelViewHolder panelViewHolder = (PanelViewHolder) rv.findViewHolderForAdapterPosition(adapter.panelCount);
                    if (panelViewHolder != null) {
                        adapter.panelCount++;
                        // A holder at position 0 or past the list's end stops the chain, even
                        // though panelCount has already advanced.
                        if (panelViewHolder.getAdapterPosition() <= 0 || panelViewHolder.getAdapterPosition() >= panelList.size()) {
                            adapter.isEditing = false;
                        } else {
                            // Shown rows are marked activated, which reverses the
                            // setActivated(false) in the hide branch.
                            panelViewHolder.itemView.setActivated(true);
                            View view2 = panelViewHolder.itemView;
                            ViewCompat.setTranslationZ(view2, -1.0f);
                            int i2 = adapter.panelPosition;
                            if (i2 == 6 || i2 == 15) {
                                View itemView4 = panelViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
                                PanelRowAnimator.showRowSideways(rv, itemView4);
                            } else if (!adapter.showHandle) {
                                View itemView5 = panelViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                                PanelRowAnimator.showRow(rv, itemView5);
                            } else {
                                View itemView6 = panelViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
                                PanelRowAnimator.showRowByHandle(rv, itemView6);
                            }
                            adapter.handler.postDelayed(adapter.secondRunnable, 0L);
                        }
                    } else {
                        adapter.isEditing = false;
                    }
                }
                break;
        }
    }
}
