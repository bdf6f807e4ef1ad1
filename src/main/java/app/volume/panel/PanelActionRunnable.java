package app.volume.panel;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.v0_2;

import com.applovin.impl.A3_2;
import com.applovin.impl.he;
import com.applovin.impl.ka;
import com.applovin.impl.la;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.x4_2;

import org.json.JSONObject;

import adload.LoadPayload;
import pickers.ColorPickerHolder;
import refs.IntHolder;
import refs.MutableDouble;
import app.shortcuts.StylePreviewAdapter;
import app.ui.VolumePanelsAdapter;
import kotlin.math.MathKt;
import overlay.AddShortcutBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity$onCreate$3$7$1$gLayoutManager$1;

/** Runs one of several queued actions, chosen by {@code action}. */
public final class PanelActionRunnable implements Runnable {
    /**
     * action picks the branch in run. Each branch casts the five Object slots to its own types, so
     * an action paired with the wrong objects throws ClassCastException in run.
     */
    public final int action;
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
                AddShortcutBinding controller = VolumeAccessibilityService.overlayController;
                PanelViewHolder holder = (PanelViewHolder) this.extra;
                // Without an overlay controller, no cast volume is set and the row's seek bar is
                // reset to 0.
                if (controller != null) {
                    int maxVolume = controller.getMaxVolume();
                    ((IntHolder) this.receiver).value = maxVolume;
                    MutableDouble step = (MutableDouble) this.argument;
                    // Percent per volume step. With a maximum of 25 the step is 4.0, so progress
                    // 60 gives volume 15.
                    step.value = 100.0 / maxVolume;
                    ProgressBar bar = (SeekBar) this.source;
                    int volume = MathKt.roundToInt(bar.getProgress() / step.value);
                    ((VolumePanelAdapter) this.target).castVolume = volume;
                    // The static controller is read and null-checked again before the volume is
                    // set.
                    AddShortcutBinding current = VolumeAccessibilityService.overlayController;
                    if (current != null) {
                        current.setVolume(volume);
                    }
                    TextView label = holder.valueText;
                    if (label != null) {
                        v0_2.u(bar.getProgress(), "%", label);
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
                int selected = CustomizeStylesActivity.selectedIndex;
                // The style width is 40 more than the held value: 200 becomes 240.
                int width = ((IntHolder) this.receiver).value + 40;
                CustomizeStylesActivity activity = (CustomizeStylesActivity) this.argument;
                activity.styleWidth = width;
                ModelStyles styles = activity.modelStyles;
                if (styles != null) {
                    styles.setStyleWidth(width);
                }
                int columnCount = activity.columnCount;
                int columns = ((IntHolder) this.target).value;
                // The grid layout manager is replaced only when the column count changed; the
                // preview recycler gets its layout manager every time.
                if (columnCount != columns) {
                    activity.columnCount = columns;
                    ((ColorPickerHolder) this.source).stylesRecycler.setLayoutManager(activity.gridLayoutManager);
                }
                StylePreviewAdapter previewAdapter = activity.stylePreviewAdapter;
                if (previewAdapter != null) {
                    previewAdapter.updateWidth(activity.styleWidth);
                }
                activity.getBinding().previewRecycler.setLayoutManager((CustomizeStylesActivity$onCreate$3$7$1$gLayoutManager$1) this.extra);
                VolumePanelsAdapter panelsAdapter = activity.volumePanelsAdapter;
                if (panelsAdapter != null) {
                    panelsAdapter.updateWidth(activity.styleWidth);
                }
                return;
            }
            // Remaining actions pass the stored objects to a static method in the order receiver,
            // argument, target, source, extra.
            case 2:
                la.a((la) this.receiver, (String) this.argument, (ka) this.target, this.source, (JSONObject) this.extra);
                return;
            case 3:
                MediationServiceImpl.h((MediationServiceImpl) this.receiver, (he) this.argument, (com.applovin.impl.mediation.g_2) this.target,
                        (Activity) this.source, (com.applovin.impl.mediation.ads.a_2.a_3) this.extra);
                return;
            case 4:
                x4_2.i((x4_2) this.receiver, (View) this.argument, (FrameLayout) this.target, (ViewTreeObserver) this.source, (A3_2) this.extra);
                return;
            default:
                com.vungle.ads.internal.load.g_2.a((com.vungle.ads.internal.load.f_2) this.receiver, (LoadPayload) this.argument,
                        (com.vungle.ads.internal.util.m_2) this.target, (com.vungle.ads.internal.downloader.k_2) this.source,
                        (com.vungle.ads.internal.executor.f_2) this.extra);
                return;
        }
    }

    /**
     * Fixes action 1. The activity goes into argument and the width into receiver, which is not
     * the parameter order; case 1 reads them from those slots.
     */
    public PanelActionRunnable(CustomizeStylesActivity activity, IntHolder width, IntHolder columns, ColorPickerHolder pickerHolder,
            CustomizeStylesActivity$onCreate$3$7$1$gLayoutManager$1 layoutManager) {
        this.action = 1;
        this.argument = activity;
        this.receiver = width;
        this.target = columns;
        this.source = pickerHolder;
        this.extra = layoutManager;
    }

}
