/*
 * Holds the views of one all-styles row so the row's holder reaches them without repeated lookups.
 * getRoot hands RecyclerView the ConstraintLayout that serves as the item view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of add_shortcut, a row of the all-styles list; StylesAdapter looks the views up
 * and checks baseIcon, baseTitle, roundLayout and root too.
 */
public final class AddShortcutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout bottom;
    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Stores the views exactly as given, with no null checks, so whoever builds the binding must
     * already have found every view.
     */
    public AddShortcutBinding(ConstraintLayout rootView, FrameLayout bottom, AppCompatImageView iconView, RecyclerView recyclerView, TextView titleView) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
