/*
 * Holds the preview panel cell's card and image; getRoot returns the card passed as root.
 */
package bindings;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of item_preview_panel, the panel cell at the start of the editor's shortcut row
 * (StylePreviewAdapter type 0): the card, which is also the root, and the panel image.
 */
public final class PreviewPanelBinding implements ViewBinding {
    public final CardView root;
    public final ShapeableImageView image;
    /**
     * card and root may be one object, but the constructor stores each argument separately, so
     * nothing here ties them together except what the caller passes.
     */
    public final CardView card;

    public PreviewPanelBinding(CardView root, ShapeableImageView image, CardView card) {
        this.root = root;
        this.image = image;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
