/*
 * Holds the views of one home pager page, its lock icon and thumbnail list, together with a fixed
 * selector number. getRoot returns the ConstraintLayout that the pager uses as the page's item
 * view.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of simple_item, a page of the home pager; StylesAdapter looks the views up.
 * layoutKind is the merged binding's selector, 7 for this layout.
 */
public final class SimpleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final int layoutKind;

    /**
     * Takes every value as given, with no checks. The creator must pass the views of simple_item
     * and its matching selector value.
     */
    public SimpleItemBinding(ConstraintLayout rootView, AppCompatImageView iconView, RecyclerView recyclerView, int layoutKind) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.layoutKind = layoutKind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
