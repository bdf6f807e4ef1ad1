/*
 * Receives level changes from a panel's slider, stores them in the adapter's matching per-stream
 * level field, then refreshes the row's tip and icon tint. convertedPanel chooses which slider's
 * maximum bounds the value: 0 uses the lines slider and any other value uses the rect panel, with
 * otherwise identical logic. A step from zero up to that maximum is stored under the panel's name
 * and drives the tip. A negative step resets the slider to zero and shows the tip, and a step
 * above the maximum is ignored.
 */
package app.ui;

import android.widget.ProgressBar;

import app.volume.listeners.LevelListener;

import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

public final class VolumeSliderListener implements LevelListener {

    public final VolumePanelsAdapter host;
    public final PanelViewHolder holder;
    /**
     * The panel's name decides which adapter level field is written.
     */
    public final ModelVolumePanels panels;
    /**
     * 0 selects linesSlider; any other value selects rectPanel.
     */
    public final int convertedPanel;

    public VolumeSliderListener(int index, PanelViewHolder panelViewHolder, VolumePanelsAdapter panelsAdapter, ModelVolumePanels modelVolumePanels) {
        this.convertedPanel = index;
        this.holder = panelViewHolder;
        this.panels = modelVolumePanels;
        this.host = panelsAdapter;
    }

    @Override
    public final void onLevelChanged(int sliderStep) {
        switch (convertedPanel) {
            case 0:
                // Level change coming from the lines slider
                PanelViewHolder itemHolder = this.holder;
                ProgressBar progressBar = itemHolder.linesSlider;
                // The maximum is read from the view on each call. It is null when the row has no
                // lines slider.
                Float linesSliderMaxValue = progressBar != null ? Float.valueOf(progressBar.getMax()) : null;
                if (sliderStep >= 0) {
                    // Any non-negative step requires the slider to exist, or checkNotNull throws.
                    Intrinsics.checkNotNull(linesSliderMaxValue);
                    if (sliderStep <= linesSliderMaxValue.floatValue()) {
                        ModelVolumePanels modelVolumePanels = this.panels;
                        VolumePanelsAdapter adapter = this.host;
                        // The null guard is needed because a switch on a null String throws
                        // NullPointerException. Names outside the eight listed store nothing but
                        // still reach the tip and tint calls below.
                        if (modelVolumePanels.getPanelName() != null) {
                            switch (modelVolumePanels.getPanelName()) {
                                case "Alarm Volume":
                                    adapter.alarmLevel = sliderStep;
                                    break;
                                case "Brightness":
                                    adapter.brightnessLevel = sliderStep;
                                    break;
                                case "Call Volume":
                                    adapter.callLevel = sliderStep;
                                    break;
                                case "Cast Volume":
                                    adapter.castLevel = sliderStep;
                                    break;
                                case "Music Volume":
                                    adapter.musicLevel = sliderStep;
                                    break;
                                case "Notification Volume":
                                    adapter.notificationLevel = sliderStep;
                                    break;
                                case "Ring Volume":
                                    adapter.ringLevel = sliderStep;
                                    break;
                                case "System Volume":
                                    adapter.systemLevel = sliderStep;
                                    break;
                            }
                        }
                        // Example with a maximum of 100: step 7 calls showProgressTip, and step 50
                        // calls updateProgressTip. A step of exactly 10 still calls
                        // showProgressTip.
                        if (sliderStep <= 10) {
                            String name = modelVolumePanels.getPanelName();
                            // Unlike the switch guard above, this path requires a non-null name.
                            Intrinsics.checkNotNull(name);
                            adapter.showProgressTip(itemHolder, name);
                        } else {
                            String name = modelVolumePanels.getPanelName();
                            Intrinsics.checkNotNull(name);
                            adapter.updateProgressTip(itemHolder, name);
                        }
                        // The tint receives the raw step, not a fraction of the maximum.
                        adapter.applyIconTint(itemHolder, sliderStep);
                        // This return skips the fallback below, so the fallback runs only for
                        // steps outside the range.
                        return;
                    }
                }
                // This branch is reached for negative steps: at -3 the tip is shown and progress
                // is set to 0. A step above the maximum, such as 120 with a maximum of 100, fails
                // both tests and changes nothing.
                if (sliderStep <= 0) {
                    ModelVolumePanels modelVolumePanels2 = this.panels;
                    VolumePanelsAdapter adapter = this.host;

                    String name2 = modelVolumePanels2.getPanelName();
                    Intrinsics.checkNotNull(name2);
                    adapter.showProgressTip(itemHolder, name2);
                    ProgressBar progressBar2 = itemHolder.linesSlider;
                    if (progressBar2 != null) {
                        progressBar2.setProgress(0);
                    }
                }
                break;
            default:
                // Level change coming from the rect panel
                PanelViewHolder itemHolder2 = this.holder;
                // Same flow as the lines branch, but bounded by the rect panel's maximum.
                ProgressBar progressBar3 = itemHolder2.rectPanel;
                Float linesSliderMaxValue2 = progressBar3 != null ? Float.valueOf(progressBar3.getMax()) : null;
                if (sliderStep >= 0) {
                    // Any non-negative step fails here if the row has no rect panel.
                    Intrinsics.checkNotNull(linesSliderMaxValue2);
                    if (sliderStep <= linesSliderMaxValue2.floatValue()) {
                        ModelVolumePanels modelVolumePanels3 = this.panels;
                        VolumePanelsAdapter adapter = this.host;
                        if (modelVolumePanels3.getPanelName() != null) {
                            switch (modelVolumePanels3.getPanelName()) {
                                case "Alarm Volume":
                                    adapter.alarmLevel = sliderStep;
                                    break;
                                case "Brightness":
                                    adapter.brightnessLevel = sliderStep;
                                    break;
                                case "Call Volume":
                                    adapter.callLevel = sliderStep;
                                    break;
                                case "Cast Volume":
                                    adapter.castLevel = sliderStep;
                                    break;
                                case "Music Volume":
                                    adapter.musicLevel = sliderStep;
                                    break;
                                case "Notification Volume":
                                    adapter.notificationLevel = sliderStep;
                                    break;
                                case "Ring Volume":
                                    adapter.ringLevel = sliderStep;
                                    break;
                                case "System Volume":
                                    adapter.systemLevel = sliderStep;
                                    break;
                            }
                        }
                        if (sliderStep <= 10) {
                            String name = modelVolumePanels3.getPanelName();
                            Intrinsics.checkNotNull(name);
                            adapter.showProgressTip(itemHolder2, name);
                        } else {
                            String name = modelVolumePanels3.getPanelName();
                            Intrinsics.checkNotNull(name);
                            adapter.updateProgressTip(itemHolder2, name);
                        }
                        adapter.applyIconTint(itemHolder2, sliderStep);
                        return;
                    }
                }
                if (sliderStep <= 0) {
                    ModelVolumePanels modelVolumePanels4 = this.panels;
                    VolumePanelsAdapter adapter = this.host;

                    String name2 = modelVolumePanels4.getPanelName();
                    Intrinsics.checkNotNull(name2);
                    adapter.showProgressTip(itemHolder2, name2);
                    ProgressBar progressBar2 = itemHolder2.rectPanel;
                    // Setting progress to 0 makes the view show zero after a negative step.
                    if (progressBar2 != null) {
                        progressBar2.setProgress(0);
                    }
                }
                break;
        }
    }
}
