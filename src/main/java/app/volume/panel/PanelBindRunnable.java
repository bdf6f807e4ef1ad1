/*
 * One posted bind step for a row of the live panel. run applies the panel style through the
 * controller and then, by controller.panelPosition, picks the row's slider view and attaches its
 * change listener and a VolumeSliderTouchListener that carries the row's adapter position. The
 * holder, panel and position are captured when the post is made, so the step binds the row with
 * the values it had then. Every listener is built with the same controller and holder, which is
 * how a slider change reaches the controller.
 */
package app.volume.panel;

import android.widget.SeekBar;

import kotlin.jvm.internal.Ref;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

/**
 * Posted by VolumeController.onBindViewHolder once a row has been reset to 0: fills the row's
 * slider with the real level of its stream, brightness or cast volume and attaches the slider's
 * listeners, the live counterpart of PanelSetupTask kind 3. The slider follows the panel position:
 * the wave slider for 24, the lines slider for 26, the lines-and-rect panel for 28 and the
 * SeekBar otherwise. Every slider also gets the press-scale touch listener; its mode follows the
 * same slider order as the previews (0 SeekBar, 1 wave, 2 lines, 3 rect).
 */
public final class PanelBindRunnable implements Runnable {
    public final VolumeController controller;
    public final PanelViewHolder holder;
    public final ModelVolumePanels panel;
    public final int position;

    public PanelBindRunnable(VolumeController controller, PanelViewHolder holder, ModelVolumePanels panel, int position) {
        this.controller = controller;
        this.holder = holder;
        this.panel = panel;
        this.position = position;
    }

    @Override
    public final void run() {
        VolumeController controller = this.controller;
        PanelViewHolder holder = this.holder;
        ModelVolumePanels panel = this.panel;
        // A panel closed before the post ran is left alone.
        if (controller.isDestroyed) {
            return;
        }
        try {
            // The style is applied for every panel position and before any listener is attached.
            controller.bindPanelStyle(holder, panel);
            int panelPosition = controller.panelPosition;
            if (panelPosition == 24) {
                WaveSlider waveSlider = holder.waveSlider;
                // A slider field is null when the row's layout lacks that view. The row then keeps
                // its style but gets no listeners.
                if (waveSlider != null) {
                    waveSlider.setOnProgressChangeListener(new WaveProgressListener(0, panel, controller, holder));
                    waveSlider.setOnTouchListener(new VolumeSliderTouchListener(panel, controller, position, holder, 1));
                    // startWave runs only after both listeners are in place.
                    waveSlider.startWave();
                }
            } else if (panelPosition == 26) {
                LinesSlider linesSlider = holder.linesSlider;
                if (linesSlider != null) {
                    // The first argument is 0 for the lines slider and 1 for the lines panel.
                    linesSlider.setOnLevelChangeListener(new PanelLevelUpdater(0, holder, controller, new Ref.DoubleRef(), new Ref.DoubleRef(), new Ref.IntRef(), panel));
                    linesSlider.setOnTouchListener(new VolumeSliderTouchListener(panel, controller, position, holder, 2));
                }
            } else if (panelPosition == 28) {
                LinesRectPanel rectPanel = holder.rectPanel;
                if (rectPanel != null) {
                    rectPanel.setOnLevelChangeListener(new PanelLevelUpdater(1, holder, controller, new Ref.DoubleRef(), new Ref.DoubleRef(), new Ref.IntRef(), panel));
                    rectPanel.setOnTouchListener(new VolumeSliderTouchListener(panel, controller, position, holder, 3));
                }
            } else {
                // Every position other than 24, 26 and 28 falls back to the SeekBar.
                SeekBar seekBar = holder.seekBar;
                if (seekBar != null) {
                    seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(panel, controller, holder));
                    seekBar.setOnTouchListener(new VolumeSliderTouchListener(panel, controller, position, holder, 0));
                }
            }
        } catch (Exception e) {
            // A row whose values cannot be read keeps the reset values from the bind.
            e.printStackTrace();
        }
    }
}
