/*
 * Row holder for a volume-panel item that looks up each child view once by id at creation, so
 * binding code reuses the stored references instead of searching the view tree on each bind.
 * findViewById returns null for an id absent from the inflated layout, so any field is null
 * whenever the layout given to this holder lacks that view, and code reading a field has to allow
 * for that. The holder also registers a focus listener on its own item view.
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

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final View background;
    public final CardView card;
    public final View dividerView;
    public final ConstraintLayout layoutClick;
    public final LinesSlider linesSlider;
    public final LinesRectPanel linesrectpanel;
    public final ImageView play;
    public final ShapeableImageView preview;
    public final ShapeableImageView previewGIF;
    public final SeekBar seekBarVolume;
    public final ShapeableImageView setupPreviewImage;
    public final TextView tvAppName;
    public final TextView tvCid;
    public final TextView tvPercentage;
    public final WaveSlider waveSlider;

    public SliderViewHolder(View view) {
        super(view);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362836);
        this.layoutClick = (ConstraintLayout) view.findViewById(2131362436);
        this.dividerView = view.findViewById(2131362393);
        this.seekBarVolume = (SeekBar) view.findViewById(2131362866);
        this.card = (CardView) view.findViewById(2131362068);
        this.play = (ImageView) view.findViewById(2131362302);
        this.preview = (ShapeableImageView) view.findViewById(2131362306);
        this.previewGIF = (ShapeableImageView) view.findViewById(2131362313);
        this.setupPreviewImage = (ShapeableImageView) view.findViewById(2131362315);
        this.tvAppName = (TextView) view.findViewById(2131362754);
        this.tvCid = (TextView) view.findViewById(2131362984);
        this.tvPercentage = (TextView) view.findViewById(2131363025);
        this.background = view.findViewById(2131363171);
        this.linesSlider = (LinesSlider) view.findViewById(2131362872);
        this.waveSlider = (WaveSlider) view.findViewById(2131363181);
        this.linesrectpanel = (LinesRectPanel) view.findViewById(2131362873);
        // FocusAlphaListener here targets the row itself: gaining focus sets its translation Z to
        // 1 so it draws above its siblings, losing focus returns it to 0, and the mode argument
        // does not change this.
        view.setOnFocusChangeListener(new FocusAlphaListener(view, 0));
    }
}
