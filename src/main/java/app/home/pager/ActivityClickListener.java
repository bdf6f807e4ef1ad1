/*
 * Holds one home pager page's view so the adapter can bind the page's icon and thumbnails to it.
 */
package app.home.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleItemBinding;

/** A page of the home pager (layout simple_item): lock icon and panel thumbnail. */
public final class ActivityClickListener extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it stays null until the binding is assigned after the holder
     * is created.
     */
    public SimpleItemBinding binding;

    public ActivityClickListener(View view) {
        super(view);
    }
}
