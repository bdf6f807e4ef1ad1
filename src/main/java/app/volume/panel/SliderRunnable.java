/*
 * Refreshes the icon of one volume panel row when posted as a Runnable, and mode chooses between
 * the helpers' primary and secondary icon updates. When it runs, it reads the controller's current
 * panel position and picks which slider widget from the view holder goes to the helper. Position
 * 24 uses EventBuilderState with no widget, 26 the lines slider, 28 the rectangle panel, and every
 * other position the plain SeekBar. A row whose icon view is null gets no update.
 */
package app.volume.panel;

import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.volume.panel2.EventBuilderState;
import app.volume.panel2.PanelIconStateHelper;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider;

public final class SliderRunnable implements Runnable {
    /**
     * Zero selects updateIconPrimary; any other value, such as 1 or -1, falls to the default
     * branch and selects updateIconSecondary.
     */
    public final int mode ;

    public final VolumeController adapter;
    public final PanelViewHolder holder;
    public final String label;


    public SliderRunnable(
            VolumeController volumeController, PanelViewHolder panelViewHolder, String label, int mode
    ) {
        this. mode = mode;
        this.adapter = volumeController;
        this.holder = panelViewHolder;
        this.label = label;


    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {


                // The position is read when the task runs, not when it is built, so a style change
                // between posting and running decides which branch is taken.
                int position = this.adapter.panelPosition;
                PanelViewHolder panelViewHolder = this.holder;
                String label = this.label;
                // Position 24 needs no slider widget or panel width: EventBuilderState gets only a
                // fixed 0, the service, the icon and the label.
                if (position == 24) {
                    ImageView iconView = panelViewHolder.iconView;
                    if (iconView != null) {
                        VolumeAccessibilityService service = this.adapter.context;
                        new EventBuilderState(0, service, iconView, label).updateIconPrimary();
                        return;
                    }
                    return;
                }
                // Position 26 hands the holder's lines slider to the helper; only the icon view is
                // checked for null before that.
                if (position == 26) {
                    ImageView iconView = panelViewHolder.iconView;
                    if (iconView != null) {
                        LinesSlider linesSlider = panelViewHolder.linesSlider;
                        new PanelIconStateHelper(this.adapter.context, position, iconView, linesSlider, this.adapter.panelWidth, label).updateIconPrimary();
                        return;
                    }
                    return;
                }
                // Every position other than 24, 26 and 28 lands here, so for example position 10
                // builds the helper around the holder's SeekBar.
                if (position != 28) {
                    ImageView iconView = panelViewHolder.iconView;
                    if (iconView != null) {
                        SeekBar seekBar = panelViewHolder.seekBar;
                        new PanelIconStateHelper(this.adapter.context, position, iconView, seekBar, this.adapter.panelWidth, label).updateIconPrimary();
                        return;
                    }
                    return;
                }
                // Only position 28 reaches this point, and it is the one case in the primary
                // branch that logs when a view it needs is missing.
                ImageView iconView = panelViewHolder.iconView;
                if (iconView == null) {
                    Log.e("OverlayVolumeAdapter", "iconImage is null");
                    return;
                }
                // The rectangle panel is checked before the helper is built; when it is absent the
                // icon stays unchanged and an error is logged.
                LinesRectPanel linesRectPanel = panelViewHolder.rectPanel;
                if (linesRectPanel != null) {
                    new PanelIconStateHelper(this.adapter.context, position, iconView, linesRectPanel, this.adapter.panelWidth, label).updateIconPrimary();
                    return;
                } else {
                    Log.e("OverlayVolumeAdapter", "seekBarRectLines is null");
                    return;
                }
            }

            // Follows the same position checks as case 0 but ends in updateIconSecondary, and a
            // missing icon view returns without a log entry.
            default: {

                int position = this.adapter.panelPosition;
                PanelViewHolder panelViewHolder = this.holder;
                String label = this.label;
                if (position == 24) {
                    ImageView iconView = panelViewHolder.iconView;
                    if (iconView != null) {
                        VolumeAccessibilityService service = this.adapter.context;
                        new EventBuilderState(0, service, iconView, label).updateIconSecondary();
                        return;
                    }
                    return;
                }

                if (position == 26) {
                    ImageView iconView = panelViewHolder.iconView;
                    if (iconView != null) {
                        LinesSlider linesSlider = panelViewHolder.linesSlider;
                        new PanelIconStateHelper(this.adapter.context, position, iconView, linesSlider, this.adapter.panelWidth, label).updateIconSecondary();
                        return;
                    }
                    return;
                }
                if (position != 28) {
                    ImageView iconView = panelViewHolder.iconView;
                    if (iconView != null) {
                        SeekBar seekBar = panelViewHolder.seekBar;
                        new PanelIconStateHelper(this.adapter.context, position, iconView, seekBar, this.adapter.panelWidth, label).updateIconSecondary();
                        return;
                    }
                    return;
                }
                // Position 28 in the secondary branch hands the holder's rectangle panel to the
                // helper once the icon view is present.
                ImageView iconView = panelViewHolder.iconView;
                if (iconView != null) {
                    LinesRectPanel linesRectPanel = panelViewHolder.rectPanel;
                    new PanelIconStateHelper(this.adapter.context, position, iconView, linesRectPanel, this.adapter.panelWidth, label).updateIconSecondary();
                    return;
                }
                return;
            }
        }
    }


}
