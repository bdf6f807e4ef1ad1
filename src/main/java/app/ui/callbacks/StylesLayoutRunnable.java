/*
 * Rebuilds the layout of the style editor's panel preview, or scrolls its colour panel, depending
 * on the mode. Mode 0 works out how many panels fit across the screen, picks a grid or linear
 * layout manager and stores it on the activity. It then hands the column count, binding and a
 * ColumnGridLayoutManager to DispatchRunnable in mode 2 on the UI thread. Modes 1, 2 and any other
 * send UiPostRunnable modes 1, 2 and 5 to the UI thread, and each of those ends by scrolling
 * colorPanel to the bottom.
 */
package app.ui.callbacks;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import layouts.CustomizeStylesBinding;
import app.indexed.CommonUtils;
import app.volume.scheduling.DispatchRunnable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ColumnGridLayoutManager;

public final class StylesLayoutRunnable implements Runnable {
    public final int mode;
    public final CustomizeStylesActivity activity;
    public final CustomizeStylesBinding binding;

    public StylesLayoutRunnable(CustomizeStylesActivity activity, CustomizeStylesBinding binding, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        CustomizeStylesBinding binding = this.binding;
        switch (mode) {
            case 0:
                CustomizeStylesActivity styleActivity = this.activity;
                if (styleActivity.panelPosition == 29) {
                    // This adds to the activity's stored width, so each mode-0 run for position 29
                    // widens it by another 25.
                    styleActivity.styleWidth += 25;
                }
                Ref.IntRef holder = new Ref.IntRef();
                // Columns are the screen width in dp divided by styleWidth plus a 25 margin,
                // rounded: 360 dp with styleWidth 65 gives 360/90 = 4. A result of 0 would make
                // GridLayoutManager reject the span count.
                int columns = holder.element = MathKt.roundToInt(CommonUtils.getScreenWidthDp(styleActivity) / (styleActivity.styleWidth + 25));
                int layoutPosition = styleActivity.panelPosition;
                LinearLayoutManager manager;
                // Styles 6, 15 and 16 use a linear list, the others a grid.
                if (layoutPosition != 6 && layoutPosition != 15 && layoutPosition != 16) {
                    // Arguments 1 and true mean vertical orientation with reverse layout, so the
                    // grid is laid out from the bottom.
                    manager = new GridLayoutManager(styleActivity, columns, 1, true);
                } else {
                    Intrinsics.checkNotNull(styleActivity.self);
                    // The linear list is built on the activity's self reference, which
                    // checkNotNull requires to be non-null; the check at the
                    // ColumnGridLayoutManager step applies to grid styles too.
                    manager = new LinearLayoutManager(styleActivity.self, 1, false);
                }
                styleActivity.layoutManager = manager;
                int panelPos = styleActivity.panelPosition;
                if (panelPos != 6 && panelPos != 15 && panelPos != 16) {
                    int panelCount = styleActivity.panelCount;
                    // Fewer panels than columns shrinks the count: 3 panels with 4 columns leaves
                    // 3. Linear styles always get 4.
                    if (panelCount <= holder.element) {
                        holder.element = panelCount;
                    }
                } else {
                    holder.element = 4;
                }
                Intrinsics.checkNotNull(styleActivity.self);
                // holder is shared by reference, so the manager and DispatchRunnable read the
                // same, already clamped value.
                ColumnGridLayoutManager gLayoutManager = new ColumnGridLayoutManager(holder, styleActivity);
                CustomizeStylesBinding binding1 = this.binding;
                styleActivity.runOnUiThread(new DispatchRunnable(styleActivity, holder, binding1, gLayoutManager, 2));
                return;
            case 1:
                int defaultValue = CustomizeStylesActivity.defaultValue;
                activity.runOnUiThread(new UiPostRunnable(binding, 1));
                return;
            case 2:
                int defaultValue2 = CustomizeStylesActivity.defaultValue;
                activity.runOnUiThread(new UiPostRunnable(binding, 2));
                return;
            default:
                activity.runOnUiThread(new UiPostRunnable(binding, 5));
                return;
        }
    }
}
