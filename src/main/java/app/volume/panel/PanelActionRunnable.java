/*
 * Runs one of two jobs, picked by an action code, over six untyped slots whose meaning depends on
 * that code. Action 0 turns a cast row's seek bar percentage into a volume step for the static
 * overlay controller and shows the percentage in the row's label. It also writes the maximum and
 * the step size back into the shared Ref holders it was given. Action 1 applies a new style width
 * and column count to the style screen, sets the layout managers and pushes the width into its
 * adapters. Each slot is cast when it is used, so a slot of the wrong type throws
 * ClassCastException when run.
 */
package app.volume.panel;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;



import org.json.JSONObject;

import layouts.CustomizeStylesBinding;
import kotlin.jvm.internal.Ref;
import app.shortcuts.StylePreviewAdapter;
import app.ui.VolumePanelsAdapter;
import kotlin.math.MathKt;
import shortcut.AddShortcutBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ProgressGridLayoutManager;

/** Runs one of several queued actions, chosen by {@code action}. */
public final class PanelActionRunnable implements Runnable {
    /**
     * Selects the branch of run; any value other than 0 or 1 makes run do nothing.
     */
    public final int action;
    /**
     * For action 0, receiver is the IntRef for the maximum volume, argument the DoubleRef for the
     * step size, target the VolumeController, source the SeekBar and extra the PanelViewHolder;
     * action 1 uses the mapping set by the second constructor.
     */
    public final Object receiver;
    public final Object argument;
    public final Object target;
    public final Object source;
    public final Object extra;

    public PanelActionRunnable(Object receiver, Object argument, Object target, Object source, Object extra, int action) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // The controller is a static on the service and may be null; in that case the
                // row's seek bar is reset to zero and nothing is sent.
                AddShortcutBinding controller = VolumeAccessibilityService.overlayController;
                PanelViewHolder holder = (PanelViewHolder) this.extra;
                if (controller != null) {
                    int maxVolume = controller.getMaxVolume();
                    ((Ref.IntRef) this.receiver).element = maxVolume;
                    Ref.DoubleRef step = (Ref.DoubleRef) this.argument;
                    // Worked example: a maximum of 10 gives a step of 10.0, so a progress of 47
                    // becomes 47 / 10.0 = 4.7, rounded to volume 5. A maximum of 0 makes the step
                    // infinite and the volume 0.
                    step.element = 100.0 / maxVolume;
                    ProgressBar bar = (SeekBar) this.source;
                    int volume = MathKt.roundToInt(bar.getProgress() / step.element);
                    ((VolumeController) this.target).castVolume = volume;
                    // The static is read again rather than reusing controller, so the volume is
                    // only sent if it is still set at this point.
                    AddShortcutBinding current = VolumeAccessibilityService.overlayController;
                    if (current != null) {
                        current.setVolume(volume);
                    }
                    TextView label = holder.valueText;
                    if (label != null) {
                        label.setText(bar.getProgress() + "%");
                    }
                } else {
                    ProgressBar seekBar = holder.seekBar;
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                }
                return;
            }
            case 1: {
                int selected = CustomizeStylesActivity.defaultValue;
                // The new width is the value in the receiver holder plus 40, so 200 becomes 240;
                // it is stored on the activity and, when present, on its current style model.
                int width = ((Ref.IntRef) this.receiver).element + 40;
                CustomizeStylesActivity activity = (CustomizeStylesActivity) this.argument;
                activity.styleWidth = width;
                ModelStyles styles = activity.currentStyle;
                if (styles != null) {
                    styles.setStyleWidth(width);
                }
                int columnCount = activity.columnCount;
                int columns = ((Ref.IntRef) this.target).element;
                // The main list's layout manager is only reset when the column count changed;
                // setting a layout manager makes a RecyclerView lay out its items again.
                if (columnCount != columns) {
                    activity.columnCount = columns;
                    ((CustomizeStylesBinding) this.source).mainRecyclerView.setLayoutManager(activity.layoutManager);
                }
                StylePreviewAdapter previewAdapter = activity.shortcutAdapter;
                if (previewAdapter != null) {
                    previewAdapter.applyStyleWidth(activity.styleWidth);
                }
                // The preview list gets the layout manager from extra on every run, whether or not
                // the column count changed.
                activity.getBinding().previewRecycler.setLayoutManager((ProgressGridLayoutManager) this.extra);
                VolumePanelsAdapter panelsAdapter = activity.mainAdapter;
                if (panelsAdapter != null) {
                    panelsAdapter.setStyleWidth(activity.styleWidth);
                }
                return;
            }
        }
    }

    /**
     * Builds action 1, with the activity in argument, the width holder in receiver, the column
     * holder in target, the binding in source and the preview layout manager in extra.
     */
    public PanelActionRunnable(CustomizeStylesActivity activity, Ref.IntRef width, Ref.IntRef columns, CustomizeStylesBinding pickerHolder,
            ProgressGridLayoutManager layoutManager) {
        this.action = 1;
        this.argument = activity;
        this.receiver = width;
        this.target = columns;
        this.source = pickerHolder;
        this.extra = layoutManager;
    }

}
