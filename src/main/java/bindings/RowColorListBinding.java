/*
 * Holds one selected-colour row's views; the constructor stores them as given, and getRoot returns
 * the row layout.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of row_color_list, one colour of the picker's selected-colours strip
 * (ColorListAdapter builds it): the colour view and the remove button of the selected row.
 */
public final class RowColorListBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The binding attaches no listener, so removal must be wired up by whoever builds the row.
     */
    public final ImageView removeButton;
    /**
     * A TextView rather than a circle view, so its colour comes from whatever background or text a
     * caller sets on it.
     */
    public final TextView colorView;

    public RowColorListBinding(ConstraintLayout root, ImageView removeButton, TextView colorView) {
        this.root = root;
        this.removeButton = removeButton;
        this.colorView = colorView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
