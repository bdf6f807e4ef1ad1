/*
 * Row holder pairing an AppThemeBinding with its GalleryAdapter; the binding's root is cast to
 * ConstraintLayout and used as itemView, so a different root type fails at construction.
 */
package app.volume.panel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import appbinding.AppThemeBinding;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final AppThemeBinding binding;

    public LayoutViewHolder(GalleryAdapter galleryAdapter, AppThemeBinding appThemeBinding) {
        super((ConstraintLayout) appThemeBinding.root);
        this.adapter = galleryAdapter;
        this.binding = appThemeBinding;
    }
}
