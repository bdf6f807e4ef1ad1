/*
 * Each step mode moves the shared counter by one, but only when the recycler has a view holder at
 * the target row. After each step the activity's next-step runnable is posted through
 * activity.getHandler(), so a row that is not laid out yet is tried again on a later post. The hop
 * modes build a new ActivityRunnable around the same activity and the same holder, so the posted
 * work sees any later change to the counter.
 */
package app.ui.callbacks;

import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.shortcuts.PlainViewHolder;
import app.shortcuts.StylePreviewAdapter;
import app.ui.VolumePanelsAdapter;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * These runnables share one Ref.IntRef with the activity. Modes 0 and 1 hop to the UI thread, modes
 * 2 and 5 apply state.element as a corner radius, and modes 3 and 4 collapse or expand one
 * rvShortcuts row per run.
 */
public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final Ref.IntRef state;
    public final CustomizeStylesActivity activity;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public ActivityRunnable(Ref.IntRef intHolder, CustomizeStylesActivity customizeStylesActivity, int mode) {
        this.mode = mode;
        this.state = intHolder;
        this.activity = customizeStylesActivity;
    }

    public ActivityRunnable(CustomizeStylesActivity customizeStylesActivity, Ref.IntRef intHolder, int mode) {
        this.mode = mode;
        this.activity = customizeStylesActivity;
        this.state = intHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ref.IntRef state = this.state;
        CustomizeStylesActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // Mode 0 wraps a mode-5 runnable, which falls to default and does the same work as
                // mode 2.
                activity.runOnUiThread(new ActivityRunnable(state, activity, 5));
                return;
            }
            case 1: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                activity.runOnUiThread(new ActivityRunnable(state, activity, 2));
                return;
            }
            case 2: {
                VolumePanelsAdapter mainAdapter = activity.mainAdapter;
                if (mainAdapter != null) {
                    // state.element is read when this runs, not when it was posted, so a later write
                    // to the holder wins.
                    mainAdapter.postVisibilityChange(state.element);
                }
                StylePreviewAdapter stylePreviewAdapter = activity.shortcutAdapter;
                if (stylePreviewAdapter != null) {
                    stylePreviewAdapter.applyCornerRadius(state.element);
                    return;
                }
                return;
            }
            case 3: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                int position = state.element;
                // Row 0 is never hidden, because the lookup uses position - 1 and stepping stops
                // once the counter reaches 1. Example: starting at 4 hides rows 3, 2 and 1, then
                // stops with the counter at 1.
                if (position > 1) {
                    RecyclerView.ViewHolder holder = (PlainViewHolder) activity.getBinding().previewRecycler.findViewHolderForAdapterPosition(position - 1);
                    if (holder != null) {
                        // Decremented only when a holder was found, so a missing holder leaves the
                        // counter unchanged for the next post.
                        state.element--;
                        if (holder.getAdapterPosition() > 0) {
                            holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_slide_down_out));
                            holder.itemView.setVisibility(8);
                        }
                    }
                    // Posted whether or not a row was hidden on this run.
                    activity.getHandler().post(activity.hideShortcutsRunnable);
                    return;
                }
                return;
            }
            case 4: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // Stepping stops when the counter equals the size of shortcutsCopy; checkNotNull
                // throws NullPointerException if that list is null. Example: size 3 and counter 1
                // shows rows 1 and 2, then stops at 3.
                int position = state.element;
                ArrayList arrayList = activity.shortcutsCopy;
                Intrinsics.checkNotNull(arrayList);
                if (position != arrayList.size()) {
                    RecyclerView.ViewHolder holder = (PlainViewHolder) activity.getBinding().previewRecycler.findViewHolderForAdapterPosition(state.element);
                    if (holder != null) {
                        state.element++;
                        holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_slide_up_in));
                        // 0 is View.VISIBLE, as 8 above is View.GONE; the slide animation starts
                        // just before the visibility is set.
                        holder.itemView.setVisibility(0);
                    }
                    activity.getHandler().post(activity.showShortcutsRunnable);
                    return;
                }
                return;
            }
            default: {
                // Same work as mode 2, reached through mode 0, with mode 5, or with any other
                // unlisted mode.
                VolumePanelsAdapter mainAdapter = activity.mainAdapter;
                if (mainAdapter != null) {
                    mainAdapter.postVisibilityChange(state.element);
                }
                StylePreviewAdapter stylePreviewAdapter = activity.shortcutAdapter;
                if (stylePreviewAdapter != null) {
                    stylePreviewAdapter.applyCornerRadius(state.element);
                    return;
                }
                return;
            }
        }
    }
}
