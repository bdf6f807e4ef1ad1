/*
 * Listens to two seek bars in the style editor, with the mode fixed at construction. Mode 0 edits
 * the panel stroke width, and any other mode edits the corner radius. Each writes the progress to
 * a field on CustomizeStylesActivity and to its currentStyle when one exists. The radius path
 * starts a thread on every change, whose StyleUpdateRunnable hops back to the UI thread to push
 * the radius to the adapters. The stroke path waits until release to start its worker,
 * StrokeWidthTask in mode 6.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class StyleRadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final CustomizeStylesActivity activity;

    public StyleRadiusSeekBarListener(CustomizeStylesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CustomizeStylesActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Stroke width is stored on every change, from the user or from code; the save
                // button is enabled when a drag starts instead.
                activity.panelStrokeWidth = progress;
                ModelStyles styles = activity.currentStyle;
                if (styles != null) {
                    styles.setPanelStrokeWidth(progress);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user moves enable saving, so setting the progress from code does not mark
                // the style as edited.
                if (fromUser) {
                    int defaultValue = CustomizeStylesActivity.defaultValue;
                    activity.enableSaveButton();
                }
                activity.cornerRadius = progress;
                ModelStyles styles2 = activity.currentStyle;
                if (styles2 != null) {
                    styles2.setStyleCornerRadius(progress);
                }
                // A new thread starts per progress change: a drag through ten values starts ten
                // threads, each posting its own value to the UI thread.
                new Thread(new StyleUpdateRunnable(activity, progress, 0)).start();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        CustomizeStylesActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultValue = CustomizeStylesActivity.defaultValue;
                activity.enableSaveButton();
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ModelStyles styles = activity.currentStyle;
                if (styles != null) {
                    // Both the start and the end of a drag set radiusApplied, so even a touch that
                    // leaves the value unchanged marks it.
                    styles.setRadiusApplied(true);
                }
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // The stroke width is handed off the UI thread once per drag, at release.
                new Thread(new StrokeWidthTask(this.activity, 6)).start();
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ModelStyles styles = this.activity.currentStyle;
                if (styles != null) {
                    styles.setRadiusApplied(true);
                }
                return;
        }
    }
}
