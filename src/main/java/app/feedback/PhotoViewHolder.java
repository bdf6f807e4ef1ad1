/*
 * Row holder for a GalleryAdapter item. It looks up the media image view and the selection icon
 * once at construction and keeps a reference to its owning adapter.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.volume.panel.GalleryAdapter;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final ImageView photoImage;
    public final ImageView selectIcon;

    public PhotoViewHolder(GalleryAdapter galleryAdapter, View view) {
        super(view);
        this.adapter = galleryAdapter;
        this.photoImage = (ImageView) view.findViewById(R.id.media_image);
        this.selectIcon = (ImageView) view.findViewById(R.id.select_icon);
    }
}
