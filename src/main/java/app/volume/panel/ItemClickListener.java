package app.volume.panel;

import android.view.View;

import callbacks.ItemClickCallback;
import media.GalleryItem;

/**
 * Both modes do the same thing: pass the item's data to the adapter's onItemClick, cast to
 * ItemClickCallback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final GalleryAdapter adapter;
    public final GalleryItem item;

    public ItemClickListener(GalleryAdapter adapter, GalleryItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((ItemClickCallback) this.adapter.onItemClick).invoke(this.item.data);
                return;
            default:
                ((ItemClickCallback) this.adapter.onItemClick).invoke(this.item.data);
                return;
        }
    }
}
