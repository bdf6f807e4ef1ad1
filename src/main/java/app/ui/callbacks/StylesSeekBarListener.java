/*
 * Handles three seek bars in the style editor, picked by mode. Mode 0 swaps the volume icon in the
 * preview, mode 1 changes the panel width, and any other value changes the panel height. The
 * two-argument constructor always gives mode 0; the three-argument one takes the mode. Width and
 * height moves enable the save button only when the user makes them. They also start a worker
 * thread: DeferredActionRunnable2 in mode 3 for width, StylesLayoutRunnable in mode 3 for height.
 * Releasing the width bar converts the width to pixels and resizes the radius bar's range to
 * match.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import layouts.CustomizeStylesBinding;
import app.volume.panel.DeferredActionRunnable2;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import app.ui.VolumePanelsAdapter;

public final class StylesSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final CustomizeStylesBinding binding;
    public final CustomizeStylesActivity activity;

    /**
     * The argument order differs from the other constructor: binding first, activity second.
     */
    public StylesSeekBarListener(CustomizeStylesBinding colorPickerHolder, CustomizeStylesActivity activity) {
        this.mode = 0;
        this.binding = colorPickerHolder;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CustomizeStylesBinding binding = this.binding;
        CustomizeStylesActivity activity = this.activity;
        int mode = this.mode;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (mode) {
            case 0:
                // The limit comes from the preview's verticalSlider, not from the seek bar that
                // moved.
                float max = binding.verticalSlider.getMax();
                ImageView iconView = binding.volumeIcon;
                try {
                    // Progress 0 shows the first icon and 1 to max shows the second. A value above
                    // max leaves the icon as it is, and a negative value shows the first icon.
                    if (progress >= 0 && progress <= max) {
                        if (progress <= 0) {
                            Resources resources = activity.getResources();
                            iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231232, null));
                        } else {
                            Resources resources = activity.getResources();
                            iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231233, null));
                        }
                    } else if (progress <= 0) {
                        Resources resources = activity.getResources();
                        iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231232, null));
                    }
                } catch (Exception e) {
                    // A drawable that fails to load is printed and skipped, keeping the old icon.
                    e.printStackTrace();
                }
                return;
            case 1:
                if (fromUser) {
                    int defaultValue = CustomizeStylesActivity.defaultValue;
                    activity.enableSaveButton();
                }
                // A new thread starts for each progress change, carrying the progress, the
                // activity and the binding.
                new Thread(new DeferredActionRunnable2(progress, activity, binding, 3)).start();
                return;
            default:
                if (fromUser) {
                    int defaultValue2 = CustomizeStylesActivity.defaultValue;
                    activity.enableSaveButton();
                }
                // Height is progress plus 170, so progress 30 gives 200. The same value goes to
                // currentStyle and to the main adapter.
                int styleHeightValue = activity.styleHeight = progress + 170;
                ModelStyles styles = activity.currentStyle;
                if (styles != null) {
                    styles.setStyleHeight(styleHeightValue);
                }
                VolumePanelsAdapter adapter = activity.mainAdapter;
                if (adapter != null) {
                    adapter.setStyleHeight(activity.styleHeight);
                }
                // This worker only posts a scroll of colorPanel to the bottom, through
                // UiPostRunnable mode 5.
                new Thread(new StylesLayoutRunnable(activity, binding, 3)).start();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // The start of a drag does nothing beyond the null check, in any mode.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                CustomizeStylesActivity activity = this.activity;
                // Unit 1 is dp: styleWidth 60 at density 2.0 becomes 120 px, truncated to int.
                int widthPx = activity.styleWidthPx = (int) TypedValue.applyDimension(1, activity.styleWidth, activity.getResources().getDisplayMetrics());
                if (activity.panelPosition == 29) {
                    // For position 29 the dp width is added on top of the pixel width, so 120 px
                    // becomes 180, and the views are rebuilt.
                    activity.styleWidthPx = widthPx + activity.styleWidth;
                    activity.setupViews();
                }
                if (activity.panelPosition != 18) {
                    // The radius may reach half the width less 10 px: 120 px gives 50 and 180 px
                    // gives 80. Position 18 keeps its current maximum.
                    this.binding.radiusSeekBar.setMax((activity.styleWidthPx / 2) - 10);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // On release, styleHeight is set again from the final progress with the same
                // plus-170 rule, without touching currentStyle or the adapter.
                int styleHeight = seekBar.getProgress() + 170;
                this.activity.styleHeight = styleHeight;
                return;
        }
    }

    public StylesSeekBarListener(CustomizeStylesActivity activity, CustomizeStylesBinding colorPickerHolder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = colorPickerHolder;
    }
}
