/*
 * Groups the image picker screen's root, back button, image list and header text into final
 * fields, so the screen's code reaches them without repeated lookups.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_gallery, the feedback image picker. GalleryActivity.onCreate inflates
 * the layout and looks the views up.
 */
public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView headerText;

    /**
     * Stores the views exactly as given and does not check them, so each must already have been
     * found by the caller.
     */
    public GalleryBinding(ConstraintLayout root, AppCompatImageView backButton, RecyclerView recyclerView, TextView headerText) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
