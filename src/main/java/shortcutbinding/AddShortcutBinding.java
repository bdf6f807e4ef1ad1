/*
 * Groups the views of one tile so list code can reach them directly. getRoot returns the view the
 * list attaches.
 */
package shortcutbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_add_shortcat, a Home menu tile (GalleryAdapter kind 0, view type 0): icon
 * and label; the root, which takes the tile's clicks, is also passed as itemLayout.
 */
public final class AddShortcutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout itemLayout;

    /**
     * No lookups or checks happen here; the caller must find each view first.
     */
    public AddShortcutBinding(ConstraintLayout root, ImageView icon, TextView label, ConstraintLayout itemLayout) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
