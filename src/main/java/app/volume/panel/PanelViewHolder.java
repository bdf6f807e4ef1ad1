/*
 * Looks up a row's views once, when the holder is created, so binding code can reach them through
 * plain fields. A field stays null when its id is absent from the inflated layout. The shown uses
 * of valueText, seekBar, iconView and previewImage check for null before touching them.
 */
package app.volume.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

/**
 * Cached view references for a single volume-panel row.
 *
 * Any exception during findViewById is printed and otherwise ignored.
 */
public final class PanelViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rootLayout;
    public ConstraintLayout contentLayout;
    public View headerView;
    public CardView primaryCard;
    public SeekBar seekBar;
    public CardView secondaryCard;
    public ImageView iconView;
    public ShapeableImageView previewImage;
    public ShapeableImageView thumbImage;
    public FrameLayout container;
    public ShapeableImageView badgeImage;
    public TextView titleText;
    public TextView valueText;
    public View footerView;
    public TextView percentText;
    public WaveSlider waveSlider;
    public LinesSlider linesSlider;
    public LinesRectPanel rectPanel;
    public View glowView;

    /**
     * Sets holderCreated on the adapter before any lookup, so the flag is set even if a lookup
     * throws. A view whose type does not match its field throws ClassCastException at the
     * assignment. The catch absorbs it and leaves that field and every later field null.
     */
    public PanelViewHolder(VolumeController adapter, View view) {
        super(view);
        try {
            adapter.holderCreated = true;
            this.rootLayout = view.findViewById(R.id.constraintLayout);
            this.contentLayout = view.findViewById(R.id.content_layout);
            this.headerView = view.findViewById(R.id.highlight_layout);
            this.primaryCard = view.findViewById(R.id.wideCardView);
            this.seekBar = view.findViewById(R.id.volume_seek_bar);
            this.secondaryCard = view.findViewById(R.id.cardView);
            this.iconView = view.findViewById(R.id.icon_on);
            this.previewImage = view.findViewById(R.id.icon_off);
            this.thumbImage = view.findViewById(R.id.thumbImage);
            this.container = view.findViewById(R.id.layout_backGround);
            this.badgeImage = view.findViewById(R.id.selected);
            this.titleText = view.findViewById(R.id.icon_text);
            this.valueText = view.findViewById(R.id.number);
            this.footerView = view.findViewById(R.id.divider);
            this.percentText = view.findViewById(R.id.progress_tv);
            this.waveSlider = view.findViewById(R.id.wave_slider);
            // The ids are those every panel adapter uses for the same views of a style layout, so
            // most differ from the field names (linesSlider comes from lines_panel and rectPanel
            // from lines_rect_panel).
            this.linesSlider = view.findViewById(R.id.lines_panel);
            this.rectPanel = view.findViewById(R.id.lines_rect_panel);
            this.glowView = view.findViewById(R.id.id_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is attached outside the try, so each row gets it even when the lookups
        // fail; it receives the row's view and the code 1.
        view.setOnFocusChangeListener(new FocusAlphaListener(view, 1));
    }

}
