/*
 * Holds the views of one panel-style row in a RecyclerView, so that touch, level and seek
 * listeners can reach them without repeated lookups. The constructor only hands the item view to
 * the superclass, so every field starts null until something assigns it. The listeners read fields
 * such as linesSlider, linesPanel, seekBar and titleText directly, null-checking most of them.
 * They reach the icon card and panelLayout for the press scale animation.
 */
package app.volume.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

public final class PanelViewHolder2 extends RecyclerView.ViewHolder {
    public ConstraintLayout panelLayout;
    public CardView seekCard;
    public CardView iconCard;
    public ConstraintLayout sliderLayout;
    public ShapeableImageView thumbImage;
    public ShapeableImageView overlayImage;
    public ShapeableImageView iconImage;
    public View divider;
    public SeekBar seekBar;
    public ImageView iconView;
    public TextView titleText;
    public TextView valueText;
    public TextView labelText;
    public View footer;
    /**
     * Read as a ProgressBar by VolumeChangeListener in mode 0, whose getMax sets the bound for
     * incoming levels.
     */
    public LinesSlider linesSlider;
    public LinesRectPanel linesPanel;
    public WaveSlider waveSlider;
    public ShapeableImageView previewImage;
    public TextView percentText;

    /**
     * Sets no fields, so a caller must fill them before any listener reads them;
     * VolumeSeekListener2 in mode 0 throws while seekBar is still null.
     */
    public PanelViewHolder2(View itemView) {
        super(itemView);
    }

    public final CardView getSeekCard() {
        return this.seekCard;
    }

    public final CardView getIconCard() {
        return this.iconCard;
    }

    public final ShapeableImageView getThumbImage() {
        return this.thumbImage;
    }

    public final ShapeableImageView getIconImage() {
        return this.iconImage;
    }

    public final View getDivider() {
        return this.divider;
    }

    public final ConstraintLayout getSliderLayout() {
        return this.sliderLayout;
    }

    public final TextView getValueText() {
        return this.valueText;
    }
}
