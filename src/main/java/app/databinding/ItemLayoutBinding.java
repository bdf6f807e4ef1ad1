/*
 * Holds the views of the built-in styles tab: the list, the ad container and the included loading
 * overlay. getRoot returns the ConstraintLayout that the fragment shows. Every field is final and
 * set once, so a tab keeps the same views for as long as the binding lives.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import includes.IncludedBinding;

/**
 * View binding of item_layout, the built-in styles tab; StylesFragment looks the views up.
 * layoutKind is the merged binding's selector, 10 for this layout.
 */
public final class ItemLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    /** The "loading ad" overlay (id toolbar). */
    public final IncludedBinding toolbar;
    /**
     * Fixed number passed in by the creator. Nothing in this class checks or uses it, so a wrong
     * value is not caught here.
     */
    public final int layoutKind;

    public ItemLayoutBinding(ConstraintLayout rootView, FrameLayout adContainer, RecyclerView recyclerView, IncludedBinding toolbar, int layoutKind) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.layoutKind = layoutKind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
