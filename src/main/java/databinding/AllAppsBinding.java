/*
 * Holds the all-apps screen's root, ad frame, back button and app list as final fields, so the
 * screen's code reaches each view without a second lookup, and getRoot hands back the outer
 * ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_all_apps. AllAppsViewFactory kind 0 inflates the layout and looks the
 * views up.
 */
public final class AllAppsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ShapeableImageView backButton;
    public final RecyclerView appsRecycler;

    /**
     * Assigns each view as given, with no null checks, so the caller's lookups must already have
     * found every view before this runs.
     */
    public AllAppsBinding(ConstraintLayout root, FrameLayout adContainer, ShapeableImageView backButton, RecyclerView appsRecycler) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.appsRecycler = appsRecycler;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
