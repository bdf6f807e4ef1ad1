/*
 * Inflates the overlay panel layout and collects fourteen of its views, plus the root, into one
 * holder. inflate builds the view tree without attaching it, adds it to parent only when asked,
 * and then hands it to bind. bind looks up each required id in turn and builds the holder only if
 * every view exists; otherwise it throws, naming the first id that is missing. The constructor is
 * private, so inflate and bind are the only ways to obtain an instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of the overlay panel window (layout overlay_volume_panel): the card with the
 * panel rows, the shortcut column, the side bar (system volume) and the lower panel (ringer).
 */
public final class PanelViews implements ViewBinding {
    /**
     * Private, unlike the other fields; callers reach it through getRoot.
     */
    private final FrameLayout rootView;
    public final ImageView icon;
    public final LinearLayoutCompat sidePanel;
    public final ConstraintLayout lowerPanel;
    public final CardView panelCard;
    public final ConstraintLayout panelHolder;
    public final LinearLayout panelLayout;
    public final RecyclerView recyclerView;
    public final CardView ringerCard;
    public final ImageView ringerIcon;
    public final TextView ringerLabel;
    public final LinearLayout ringerLayout;
    public final RecyclerView shortcutList;
    public final FrameLayout sliderContainer;
    public final SeekBar volumeSeekBar;

    private PanelViews(FrameLayout rootView, ImageView icon, LinearLayoutCompat sidePanel, ConstraintLayout lowerPanel, CardView panelCard, ConstraintLayout panelHolder, LinearLayout panelLayout, RecyclerView recyclerView, CardView ringerCard, ImageView ringerIcon, TextView ringerLabel, LinearLayout ringerLayout, RecyclerView shortcutList, FrameLayout sliderContainer, SeekBar volumeSeekBar) {
        this.rootView = rootView;
        this.icon = icon;
        this.sidePanel = sidePanel;
        this.lowerPanel = lowerPanel;
        this.panelCard = panelCard;
        this.panelHolder = panelHolder;
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
        this.ringerCard = ringerCard;
        this.ringerIcon = ringerIcon;
        this.ringerLabel = ringerLabel;
        this.ringerLayout = ringerLayout;
        this.shortcutList = shortcutList;
        this.sliderContainer = sliderContainer;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not turned into layout params.
     */
    public static PanelViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false, even when attaching, lets parent supply layout params
        // while the call still returns the layout's own root rather than parent. addView then
        // attaches it by hand. When attachToParent is true, parent must not be null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.overlay_volume_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PanelViews bind(View rootView) {
        // id is updated before every lookup, so when one fails it still holds the missing id for
        // the error message below.
        int id = R.id.system_volume_icon;
        // findChildViewById searches rootView's descendants and returns null when the id is
        // absent; the nested checks send any null to the throw below.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.left_bar;
            LinearLayoutCompat sidePanel = ViewBindings.findChildViewById(rootView, id);
            if (sidePanel != null) {
                id = R.id.right_haptic_panel;
                ConstraintLayout lowerPanel = ViewBindings.findChildViewById(rootView, id);
                if (lowerPanel != null) {
                    id = R.id.panel_card;
                    CardView panelCard = ViewBindings.findChildViewById(rootView, id);
                    if (panelCard != null) {
                        id = R.id.panel_holder;
                        ConstraintLayout panelHolder = ViewBindings.findChildViewById(rootView, id);
                        if (panelHolder != null) {
                            id = R.id.panel_layout;
                            LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                            if (panelLayout != null) {
                                id = R.id.panel_recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.ringer_card;
                                    CardView ringerCard = ViewBindings.findChildViewById(rootView, id);
                                    if (ringerCard != null) {
                                        id = R.id.ringer_icon;
                                        ImageView ringerIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (ringerIcon != null) {
                                            id = R.id.ringer_label;
                                            TextView ringerLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (ringerLabel != null) {
                                                id = R.id.ringer_layout;
                                                LinearLayout ringerLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (ringerLayout != null) {
                                                    id = R.id.shortcut_list;
                                                    RecyclerView shortcutList = ViewBindings.findChildViewById(rootView, id);
                                                    if (shortcutList != null) {
                                                        id = R.id.slider_container;
                                                        FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (sliderContainer != null) {
                                                            id = R.id.system_volume_seek_bar;
                                                            SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (volumeSeekBar != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The cast requires the layout's top view to be a
                                                                // FrameLayout, or it throws ClassCastException.
                                                                return new PanelViews((FrameLayout) rootView, icon, sidePanel, lowerPanel, panelCard, panelHolder, panelLayout, recyclerView, ringerCard, ringerIcon, ringerLabel, ringerLayout, shortcutList, sliderContainer, volumeSeekBar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ringer_label is missing, id still equals R.id.ringer_label, so the
        // message ends with that resource's full name in the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked exception, so callers need no catch. The first missing view stops
        // binding, and later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
