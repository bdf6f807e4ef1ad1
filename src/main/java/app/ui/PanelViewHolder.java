/*
 * Row holder for the volume-panels list, with references to every view a panel style may use:
 * cards, images, texts, a seek bar and three custom slider types. Unlike IconViewHolder, the
 * constructor looks nothing up. Every field starts null and must be assigned by whoever binds the
 * row, and fields for views a style lacks stay null.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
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

public final class PanelViewHolder extends RecyclerView.ViewHolder {

    public CardView wideCardView;
    public CardView cardView;
    public ShapeableImageView previewImage;
    public ShapeableImageView selectedImage;
    public TextView titleText;
    public TextView subtitleText;
    public FrameLayout frameLayout;
    public ConstraintLayout containerLayout;
    public ConstraintLayout contentLayout;
    public SeekBar seekBar;
    public View divider;
    public LinesSlider linesSlider;
    public WaveSlider waveSlider;
    /**
     * VolumeSliderListener reads rectPanel and linesSlider as ProgressBar and null-checks each one
     * before using it.
     */
    public LinesRectPanel rectPanel;
    public TextView valueText;
    public ImageView iconView;
    public ShapeableImageView iconImage;
    public View highlightView;

    /**
     * Only four of the fields have getters; callers read and write the rest directly.
     */
    public final CardView getWideCardView() {
        return this.wideCardView;
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final ShapeableImageView getPreviewImage() {
        return this.previewImage;
    }

    public final TextView getTitleText() {
        return this.titleText;
    }

    public PanelViewHolder(View view) {
        super(view);
    }
}
