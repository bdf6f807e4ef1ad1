/*
 * Holds the root view of the add-colour entry. getRoot returns the ConstraintLayout given to the
 * public constructor, and the binding holds no other views.
 */
package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of add_color_item, the "add colour" entry at the end of the selected-colours strip
 * (ColorListAdapter builds it after checking its icon).
 */
public final class AddColorBinding implements ViewBinding {
    public final ConstraintLayout root;

    public AddColorBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
