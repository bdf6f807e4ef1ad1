/*
 * Row holder that keeps an AddShortcutBinding with its GalleryAdapter; the binding's root is cast
 * to ConstraintLayout to become itemView, so any other root type fails with a ClassCastException
 * at construction.
 */
package app.volume.panel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import shortcutbinding.AddShortcutBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final AddShortcutBinding binding;

    public BindingViewHolder(GalleryAdapter galleryAdapter, AddShortcutBinding addShortcutBinding) {
        super((ConstraintLayout) addShortcutBinding.root);
        this.adapter = galleryAdapter;
        this.binding = addShortcutBinding;
    }
}
