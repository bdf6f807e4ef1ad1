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

    /**
     * Caches the row's child views once so binding never repeats the lookups. A lookup that throws
     * is printed and ignored, leaving that field and every later one null.
     */
    public PanelViewHolder(VolumePanelAdapter adapter, View view) {
        super(view);
        try {
            // Set before any lookup, so the adapter sees a created holder even if a lookup below
            // throws.
            adapter.holderCreated = true;
            // An id absent from the inflated layout yields null, so each field may be null and
            // callers check before use.
            this.rootLayout = view.findViewById(R.id.rootLayout);
            this.contentLayout = view.findViewById(R.id.contentLayout);
            this.headerView = view.findViewById(R.id.headerView);
            this.primaryCard = view.findViewById(R.id.primaryCard);
            this.seekBar = view.findViewById(R.id.seekBar);
            this.secondaryCard = view.findViewById(R.id.secondaryCard);
            this.iconView = view.findViewById(R.id.iconView);
            this.previewImage = view.findViewById(R.id.previewImage);
            this.thumbImage = view.findViewById(R.id.thumbImage);
            this.container = view.findViewById(R.id.container);
            this.badgeImage = view.findViewById(R.id.badgeImage);
            this.titleText = view.findViewById(R.id.titleText);
            this.valueText = view.findViewById(R.id.valueText);
            this.footerView = view.findViewById(R.id.footerView);
            this.percentText = view.findViewById(R.id.percentText);
            this.waveSlider = view.findViewById(R.id.waveSlider);
            // The field names differ from the ids: linesSlider comes from thinThickSlider and
            // rectPanel from linesAndRectPanel.
            this.linesSlider = view.findViewById(R.id.thinThickSlider);
            this.rectPanel = view.findViewById(R.id.linesAndRectPanel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the focus listener is attached even when a lookup failed.
        view.setOnFocusChangeListener(new ViewFocusListener(view, 1));
    }

}
