/*
 * Gathers every view of the style preview screen into one object so that code styling the preview
 * can reach them directly. Most views arrive through the constructor in the order the factory
 * found them. The volume icon is the exception: the binding looks it up itself under the root
 * after the others are stored. All fields are final, so the screen keeps one set of views for the
 * binding's lifetime. getRoot returns rootView, the top view of the whole screen.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.ColorOsPanelBinding;

import includes.IncludedBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

/**
 * View binding of activity_preview_apply, the style preview screen. PreviewApplyViewFactory (type
 * 0) looks the views up and passes them in layout-id order.
 */
public final class PreviewApplyBinding implements ViewBinding {
    /**
     * The screen's top view, the only one getRoot returns. main is a separate field, so code that
     * sets the content view goes through getRoot, not main.
     */
    public final ConstraintLayout rootView;
    /** customize_button: opens the customize screen. */
    public final TextView customizeButton;
    /** preview_card: the card behind the preview panel. */
    public final CardView cardView;
    /** background_color_card: tinted with the progress colour for position 18. */
    public final CardView accentView;
    /** style_card: tinted with the progress colour for position 16. */
    public final CardView tintView;
    /** color_os_panel: the include with the motion panel of position 21. */
    public final ColorOsPanelBinding itemBinding;
    public final FrameLayout adContainer;
    /** root_frame: takes the handle-side layout direction. */
    public final FrameLayout rootFrame;
    /** play_icon: the show button of position 16. */
    public final ImageView iconView;
    /** mute_icon: the hide button of position 16. */
    public final ImageView dividerView;
    /** panel_icon: the action icon of position 18. */
    public final ImageView actionIcon;
    public final ShapeableImageView backButton;
    /** linear_preview_layout: the left container of position 21. */
    public final LinearLayoutCompat leftContainer;
    /** width_controls: the vertical slider container of position 18. */
    public final LinearLayoutCompat sliderContainer;
    /** preview_panel_layout: the constraint container of the position-16 arrangement. */
    public final ConstraintLayout rootLayout;
    /** height_controls: the splitter of position 16. */
    public final LinearLayoutCompat secondaryPanel;
    /** preview_slider_layout: the action bar of position 20. */
    public final ConstraintLayout barView;
    /** motion_panel: the preview block the screen scrolls to. */
    public final ConstraintLayout previewLayout;
    /**
     * The list of the preview screen, distinct from the motion panel's own views.
     */
    public final RecyclerView recyclerView;
    public final ConstraintLayout main;
    /**
     * The scroll container that moves the preview block into view.
     */
    public final NestedScrollView scrollView;
    /** seekbar_main: the horizontal slider of position 16. */
    public final NormalVerticalSlider volumeSlider;
    /** shortcut_icon: tinted with the background colour for position 18. */
    public final ShapeableImageView backgroundIcon;
    /** ad_loading_layout: the "loading ad" overlay. */
    public final IncludedBinding header;
    public final TextView actionButton;
    public final TextView titleText;
    /** volume_panel_layout: the panel the slider's press animation scales. */
    public final ConstraintLayout animatedView;
    // volume_icon, the icon beside the preview's volume slider (VolumeSeekBarListener kind 1)
    public final ImageView volumeIcon;

    /**
     * Parameters follow the layout-id order the factory passes them in. Several share a type, such
     * as the three CardViews, the three LinearLayoutCompats and the ConstraintLayouts. Swapping
     * two of them still compiles but binds the wrong views, so a new view must be added at its
     * place in that order.
     */
    public PreviewApplyBinding(ConstraintLayout rootView, TextView customizeButton, CardView cardView, CardView accentView,
            CardView tintView, ColorOsPanelBinding itemBinding, FrameLayout adContainer, FrameLayout rootFrame,
            ImageView iconView, ImageView dividerView, ImageView actionIcon, ShapeableImageView backButton,
            LinearLayoutCompat leftContainer, LinearLayoutCompat sliderContainer, ConstraintLayout rootLayout,
            LinearLayoutCompat secondaryPanel, ConstraintLayout barView, ConstraintLayout previewLayout,
            RecyclerView recyclerView, ConstraintLayout main, NestedScrollView scrollView,
            NormalVerticalSlider volumeSlider, ShapeableImageView backgroundIcon, IncludedBinding header,
            TextView actionButton, TextView titleText, ConstraintLayout animatedView) {
        this.rootView = rootView;
        this.customizeButton = customizeButton;
        this.cardView = cardView;
        this.accentView = accentView;
        this.tintView = tintView;
        this.itemBinding = itemBinding;
        this.adContainer = adContainer;
        this.rootFrame = rootFrame;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.actionIcon = actionIcon;
        this.backButton = backButton;
        this.leftContainer = leftContainer;
        this.sliderContainer = sliderContainer;
        this.rootLayout = rootLayout;
        this.secondaryPanel = secondaryPanel;
        this.barView = barView;
        this.previewLayout = previewLayout;
        this.recyclerView = recyclerView;
        this.main = main;
        this.scrollView = scrollView;
        this.volumeSlider = volumeSlider;
        this.backgroundIcon = backgroundIcon;
        this.header = header;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.animatedView = animatedView;
        // The only view not taken as an argument. It is found by id under rootView after every
        // other field is set. findViewById returns null when the layout holds no view with that
        // id, so volumeIcon can be null where other fields cannot.
        this.volumeIcon = rootView.findViewById(2131362907);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
