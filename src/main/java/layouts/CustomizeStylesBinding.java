/*
 * Holds every view of the style editor in public final fields, filled once by a 55-argument
 * constructor and never reassigned. Nested layouts appear as their own bindings, colorOsPanel and
 * adLoadingLayout, rather than as views, so their children are reached through those objects.
 * getRoot hands back the first argument. Because many arguments share a type, the order of the
 * constructor is the only thing that ties each field to the right view.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.ColorOsPanelBinding;
import includes.IncludedBinding;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

/**
 * View binding of activity_customize_styles, the style editor. CustomizeStylesInvoker (kind 0) looks
 * the views up and builds it in the order of the constructor.
 */
public final class CustomizeStylesBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    /**
     * Minus and plus ImageViews for height, radius, stroke and width fill positions 2 to 10 along
     * with resetButton at 6. Eight of them share a type, so a swapped pair still compiles.
     */
    public final ImageView heightMinusButton;
    public final ImageView heightPlusButton;
    public final ImageView radiusMinusButton;
    public final ImageView radiusPlusButton;
    public final ShapeableImageView resetButton;
    public final ImageView strokeMinusButton;
    public final ImageView strokePlusButton;
    public final ImageView widthMinusButton;
    public final ImageView widthPlusButton;
    /**
     * Three CardViews at positions 11 to 13, in the order background, progress, secondary.
     */
    public final CardView backgroundColorPreview;
    public final CardView progressColorPreview;
    public final CardView secondaryColorPreview;
    /** The ColorOS panel include (position 21). */
    public final ColorOsPanelBinding colorOsPanel;
    /**
     * Six FrameLayouts follow at positions 15 to 20; all share one type, so only their order tells
     * them apart.
     */
    public final FrameLayout colorOsPreview;
    public final FrameLayout adContainer;
    public final FrameLayout linearPreview;
    public final FrameLayout oxygenOsPreview;
    public final FrameLayout panelContainer;
    public final FrameLayout verticalBarPreview;
    /**
     * A ConstraintLayout Group sets visibility on all the views it references at once, so hiding
     * strokeGroup hides every view it lists.
     */
    public final Group strokeGroup;
    public final ImageView previewProgressView;
    public final ImageView minimizeButton;
    public final ImageView panelIconView;
    public final ShapeableImageView backButton;
    /**
     * Positions 26 to 35 mix ConstraintLayout and LinearLayoutCompat; secondaryColorButton and
     * gradientButton are ConstraintLayouts and styleOptionButton and iconOptionButton are
     * LinearLayoutCompats, not Button views.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout extraControls;
    public final LinearLayoutCompat linearPreviewLayout;
    public final ConstraintLayout panelLayout;
    public final ConstraintLayout primaryTab;
    public final ConstraintLayout secondaryTab;
    public final ConstraintLayout secondaryColorButton;
    public final LinearLayoutCompat styleOptionButton;
    public final LinearLayoutCompat iconOptionButton;
    public final ConstraintLayout gradientButton;
    /** The panel rows of the preview. */
    public final RecyclerView mainRecyclerView;
    /** The stroke colour preview; its background is set by applyGradientBackground. */
    public final ConstraintLayout previewPanel;
    /**
     * The seek bars for height, radius, stroke width and width run in the same order as the minus
     * and plus pairs above. verticalSlider interrupts them at position 41.
     */
    public final AppCompatSeekBar heightSeekBar;
    public final AppCompatSeekBar radiusSeekBar;
    public final AppCompatSeekBar strokeWidthSeekBar;
    public final NormalVerticalSlider verticalSlider;
    public final AppCompatSeekBar widthSeekBar;
    public final ShapeableImageView shortcutIcon;
    /** The shortcut row of the preview. */
    public final RecyclerView previewRecycler;
    /** The ad-loading overlay include. */
    public final IncludedBinding adLoadingLayout;
    /**
     * volumeIcon is the last of twelve ImageViews in the constructor, after the eight buttons and
     * the three at positions 22 to 24.
     */
    public final ImageView volumeIcon;
    public final TextView panelLabel;
    /** The scrolling tools panel. */
    public final NestedScrollView colorPanel;
    public final SwitchCompat strokeSwitch;
    /**
     * saveButton and the two colour buttons are TextViews, so they must be looked up and passed as
     * TextView.
     */
    public final TextView saveButton;
    public final TextView backgroundColorButton;
    public final TextView progressColorButton;
    public final TextView shortcutName;
    public final ConstraintLayout previewFrame;
    /**
     * A plain View, the most general type here, so any view kind satisfies this argument.
     */
    public final View sliderTrackView;

    /**
     * All 55 arguments are stored unchanged with no null check. The binder must pass them in
     * exactly this order, because twelve ImageViews and ten ConstraintLayouts (counting the root)
     * share types, and a swap still compiles but binds the wrong view.
     */
    public CustomizeStylesBinding(ConstraintLayout rootView, ImageView heightMinusButton, ImageView heightPlusButton,
            ImageView radiusMinusButton, ImageView radiusPlusButton, ShapeableImageView resetButton,
            ImageView strokeMinusButton, ImageView strokePlusButton, ImageView widthMinusButton,
            ImageView widthPlusButton, CardView backgroundColorPreview, CardView progressColorPreview,
            CardView secondaryColorPreview, ColorOsPanelBinding colorOsPanel, FrameLayout colorOsPreview,
            FrameLayout adContainer, FrameLayout linearPreview, FrameLayout oxygenOsPreview,
            FrameLayout panelContainer, FrameLayout verticalBarPreview, Group strokeGroup,
            ImageView previewProgressView, ImageView minimizeButton, ImageView panelIconView,
            ShapeableImageView backButton, ConstraintLayout contentLayout, ConstraintLayout extraControls,
            LinearLayoutCompat linearPreviewLayout, ConstraintLayout panelLayout, ConstraintLayout primaryTab,
            ConstraintLayout secondaryTab, ConstraintLayout secondaryColorButton,
            LinearLayoutCompat styleOptionButton, LinearLayoutCompat iconOptionButton,
            ConstraintLayout gradientButton, RecyclerView mainRecyclerView, ConstraintLayout previewPanel,
            AppCompatSeekBar heightSeekBar, AppCompatSeekBar radiusSeekBar, AppCompatSeekBar strokeWidthSeekBar,
            NormalVerticalSlider verticalSlider, AppCompatSeekBar widthSeekBar, ShapeableImageView shortcutIcon,
            RecyclerView previewRecycler, IncludedBinding adLoadingLayout, ImageView volumeIcon, TextView panelLabel,
            NestedScrollView colorPanel, SwitchCompat strokeSwitch, TextView saveButton,
            TextView backgroundColorButton, TextView progressColorButton, TextView shortcutName,
            ConstraintLayout previewFrame, View sliderTrackView) {
        // The assignments follow the parameter list one to one. Adding a view means adding a
        // parameter, a field and an assignment in matching positions.
        this.rootView = rootView;
        this.heightMinusButton = heightMinusButton;
        this.heightPlusButton = heightPlusButton;
        this.radiusMinusButton = radiusMinusButton;
        this.radiusPlusButton = radiusPlusButton;
        this.resetButton = resetButton;
        this.strokeMinusButton = strokeMinusButton;
        this.strokePlusButton = strokePlusButton;
        this.widthMinusButton = widthMinusButton;
        this.widthPlusButton = widthPlusButton;
        this.backgroundColorPreview = backgroundColorPreview;
        this.progressColorPreview = progressColorPreview;
        this.secondaryColorPreview = secondaryColorPreview;
        // colorOsPanel holds another binding, not a view, so the views inside the ColorOS panel
        // are reached through its own fields.
        this.colorOsPanel = colorOsPanel;
        this.colorOsPreview = colorOsPreview;
        this.adContainer = adContainer;
        this.linearPreview = linearPreview;
        this.oxygenOsPreview = oxygenOsPreview;
        this.panelContainer = panelContainer;
        this.verticalBarPreview = verticalBarPreview;
        this.strokeGroup = strokeGroup;
        this.previewProgressView = previewProgressView;
        this.minimizeButton = minimizeButton;
        this.panelIconView = panelIconView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.extraControls = extraControls;
        this.linearPreviewLayout = linearPreviewLayout;
        this.panelLayout = panelLayout;
        this.primaryTab = primaryTab;
        this.secondaryTab = secondaryTab;
        this.secondaryColorButton = secondaryColorButton;
        this.styleOptionButton = styleOptionButton;
        this.iconOptionButton = iconOptionButton;
        this.gradientButton = gradientButton;
        this.mainRecyclerView = mainRecyclerView;
        this.previewPanel = previewPanel;
        this.heightSeekBar = heightSeekBar;
        this.radiusSeekBar = radiusSeekBar;
        this.strokeWidthSeekBar = strokeWidthSeekBar;
        this.verticalSlider = verticalSlider;
        this.widthSeekBar = widthSeekBar;
        this.shortcutIcon = shortcutIcon;
        this.previewRecycler = previewRecycler;
        // adLoadingLayout likewise holds the overlay binding, and its loadingText is reached
        // through it.
        this.adLoadingLayout = adLoadingLayout;
        this.volumeIcon = volumeIcon;
        this.panelLabel = panelLabel;
        this.colorPanel = colorPanel;
        this.strokeSwitch = strokeSwitch;
        this.saveButton = saveButton;
        this.backgroundColorButton = backgroundColorButton;
        this.progressColorButton = progressColorButton;
        this.shortcutName = shortcutName;
        this.previewFrame = previewFrame;
        this.sliderTrackView = sliderTrackView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed as the first argument; the narrowed return type
        // spares callers a cast.
        return rootView;
    }
}
