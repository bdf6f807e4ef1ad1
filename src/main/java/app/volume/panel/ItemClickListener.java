/*
 * Row click handler that lets a GalleryAdapter react to one GalleryItem. The adapter and item are
 * fixed at construction. Each click reads the adapter's itemClickListener field afresh, so
 * replacing that field later changes where subsequent clicks go.
 */
package app.volume.panel;

import android.view.View;

import kotlin.jvm.functions.Function1;
import gallery.GalleryItem;

/**
 * Both modes do the same thing: pass the item's data to the adapter's onItemClick, cast to
 * Function1.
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
                ((Function1) this.adapter.itemClickListener).invoke(this.item.title);
                return;
            default:
                ((Function1) this.adapter.itemClickListener).invoke(this.item.title);
                return;
        }
    }
}
