package app.ui.callbacks;

import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.shortcuts.StylePreviewAdapter;
import app.ui.VolumePanelsAdapter;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * Editor runnables for the panel rows. Kinds 0, 1 (stroke buttons) and 6 (stroke seek bar
 * released) run on a worker thread and hand kind 2 to the UI thread, which applies the stroke
 * width to both preview adapters. Kinds 3 and 4 collapse and expand the panel rows one row per run,
 * like ActivityRunnable 3 and 4 do for the shortcut row, except that a row that is not laid out
 * ends the run, as in PanelScrollRunnable for the same rows. mainPanelCount counts the rows shown.
 */
public final class StrokeWidthTask implements Runnable {
    public final CustomizeStylesActivity activity;
    public final int kind;

    public StrokeWidthTask(CustomizeStylesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CustomizeStylesActivity activity = this.activity;
        switch (kind) {
            case 2: {
                VolumePanelsAdapter mainAdapter = activity.mainAdapter;
                if (mainAdapter != null) {
                    mainAdapter.setPanelStrokeWidth(activity.panelStrokeWidth);
                }
                StylePreviewAdapter shortcutAdapter = activity.shortcutAdapter;
                if (shortcutAdapter != null) {
                    shortcutAdapter.applyPanelStrokeWidth(activity.panelStrokeWidth);
                }
                return;
            }
            case 3: {
                // The first row stays: the collapsed panel shows one row.
                int position = activity.mainPanelCount;
                if (position > 1) {
                    RecyclerView.ViewHolder holder = activity.getBinding().mainRecyclerView.findViewHolderForAdapterPosition(position - 1);
                    if (holder != null) {
                        activity.mainPanelCount--;
                        holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_slide_down_out));
                        holder.itemView.setVisibility(8);
                        activity.getHandler().post(activity.collapsePanelRunnable);
                    }
                }
                return;
            }
            case 4: {
                int position = activity.mainPanelCount;
                if (position != activity.panels.size()) {
                    RecyclerView.ViewHolder holder = activity.getBinding().mainRecyclerView.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        activity.mainPanelCount++;
                        holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_slide_up_in));
                        holder.itemView.setVisibility(0);
                        activity.getHandler().post(activity.expandPanelRunnable);
                    }
                }
                return;
            }
            default:
                activity.runOnUiThread(new StrokeWidthTask(activity, 2));
        }
    }
}
