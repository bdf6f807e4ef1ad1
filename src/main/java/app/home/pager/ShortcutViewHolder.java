/*
 * Holds one all-styles row's view so the adapter can bind its title, icon and thumbnails.
 */
package app.home.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddShortcutBinding;

/** A row of the all-styles list (layout add_shortcut): title, lock icon and panel thumbnail. */
public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it stays null until the binding is assigned after the holder
     * is created.
     */
    public AddShortcutBinding binding;

    public ShortcutViewHolder(View view) {
        super(view);
    }
}
