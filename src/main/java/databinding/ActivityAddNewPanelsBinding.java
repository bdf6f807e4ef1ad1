/*
 * Holds typed references to the add-panels screen's root, ad container and panel list, so callers
 * reach them without findViewById.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_add_new_panels. AddNewPanelsViewFactory kind 0 inflates the layout and
 * looks the views up; actionButton is the back button.
 */
public final class ActivityAddNewPanelsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ShapeableImageView actionButton;
    public final RecyclerView recyclerView;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public ActivityAddNewPanelsBinding(ConstraintLayout root, FrameLayout adContainer, ShapeableImageView actionButton, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same root field, the view an activity shows.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
