/*
 * Pairs the palette screen's root layout with its RecyclerView. The constructor stores both as
 * given, and getRoot returns the root.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_colors_list, the preset palette grid (ColorListFragment builds it).
 */
public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * The return type is widened to View although the root is a ConstraintLayout, so callers
     * needing ConstraintLayout methods must read rootView instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
