/*
 * Steps through the overlay's shortcut list one row per run, either hiding rows from the bottom up
 * (kind 0) or revealing them from a start index down (other kinds), with an animation per row.
 * Each run moves the shared counter by one only when that row's view holder is attached. It then
 * posts the runnable the overlay keeps in showRunnable or hideRunnable on its handler. The
 * sequence goes on until the counter reaches its bound or that stored runnable is null.
 */
package overlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.shortcuts.ShortcutViewHolder2;

import android.view.animation.AnimationUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ChildAnimationRunnable implements Runnable {
    /**
     * Kind 0 hides rows; any other value reveals them.
     */
    public final int kind;
    /**
     * Shared, mutable row index: each run reads it and, on success, moves it by one, so the next
     * posted run continues from there.
     */
    public final Ref.IntRef counter;
    public final VolumePanelOverlay owner;

    public ChildAnimationRunnable(Ref.IntRef intRef, VolumePanelOverlay volumePanelOverlay, int i) {
        this.kind = i;
        this.counter = intRef;
        this.owner = volumePanelOverlay;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Ref.IntRef intHolder = this.counter;
                int i = intHolder.element;
                // Stops once the counter is 1 or less, so row 0 is never hidden; for example,
                // starting at 4 hides rows 3, 2 and 1 over three successful runs.
                if (i > 1) {
                    VolumePanelOverlay volumePanelOverlay = this.owner;
                    // The cast assumes each row holder is a ShortcutViewHolder2; null comes back
                    // when the row at that position is not laid out.
                    RecyclerView.ViewHolder viewHolder = (ShortcutViewHolder2) volumePanelOverlay.binding.shortcutList.findViewHolderForAdapterPosition(i - 1);
                    if (viewHolder != null) {
                        // The counter moves only when a holder was found; otherwise the same row
                        // is tried again on the next posted run.
                        intHolder.element--;
                        if (viewHolder.getAdapterPosition() > 0) {
                            viewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(volumePanelOverlay.context, R.anim.item_slide_down_out));
                            // Visibility 8 is View.GONE, so the hidden row no longer takes space
                            // in the list.
                            viewHolder.itemView.setVisibility(8);
                        }
                    }
                    // Posted even when no holder was found, which retries until the row is
                    // attached; a null showRunnable ends the sequence.
                    ChildAnimationRunnable childAnimationRunnable = volumePanelOverlay.showRunnable;
                    if (childAnimationRunnable != null) {
                        volumePanelOverlay.handler.post(childAnimationRunnable);
                        return;
                    }
                    return;
                }
                return;
            default:
                Ref.IntRef intHolder2 = this.counter;
                int i2 = intHolder2.element;
                VolumePanelOverlay volumePanelOverlay2 = this.owner;
                ArrayList arrayList = volumePanelOverlay2.childDataBackup;
                // The backup list must be set before this runs; when it is null, the Kotlin
                // lateinit check throws UninitializedPropertyAccessException.
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mChildDataBk");
                    throw null;
                } else if (i2 != arrayList.size()) {
                    RecyclerView.ViewHolder viewHolder2 = (ShortcutViewHolder2) volumePanelOverlay2.binding.shortcutList.findViewHolderForAdapterPosition(intHolder2.element);
                    if (viewHolder2 != null) {
                        intHolder2.element++;
                        viewHolder2.itemView.startAnimation(AnimationUtils.loadAnimation(volumePanelOverlay2.context, R.anim.item_slide_up_in));
                        // Visibility 0 is View.VISIBLE.
                        viewHolder2.itemView.setVisibility(0);
                    }
                    // Same retry pattern as kind 0, using the overlay's hideRunnable.
                    ChildAnimationRunnable childAnimationRunnable2 = volumePanelOverlay2.hideRunnable;
                    if (childAnimationRunnable2 != null) {
                        volumePanelOverlay2.handler.post(childAnimationRunnable2);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
