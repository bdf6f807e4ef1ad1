/*
 * Holds the views of one Home tile so its adapter can fill and click them without repeated
 * look-ups. It shares its simple name with appstate.AppThemeBinding, the billing wrapper, so the
 * import decides which one a file gets.
 */
package appbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_layout_2, the full-width first tile of the Home menu (GalleryAdapter kind 0,
 * view type 1): icon, arrow (secondaryView, mirrored for right-to-left), title and subtitle; the
 * root, which takes the tile's clicks, is also passed as cardLayout.
 */
public final class AppThemeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView secondaryView;
    public final ImageView primaryView;
    public final ConstraintLayout cardLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public AppThemeBinding(ConstraintLayout root, ImageView secondaryView, ImageView primaryView, ConstraintLayout cardLayout,
            TextView subtitleText, TextView titleText) {
        this.root = root;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the same root given to the constructor, the view the whole tile is laid out from.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
