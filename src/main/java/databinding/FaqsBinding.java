/*
 * Immutable holder for the FAQ screen's root, question list, two separate ad frames and back
 * button; getRoot hands back the outer ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_faqs. FaqLayoutProvider kind 0 inflates the layout and looks the views
 * up.
 */
public final class FaqsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;
    public final ShapeableImageView backButton;

    /**
     * Assigns in parameter order without checks; bannerContainer and adContainer are adjacent
     * FrameLayouts, so swapping them at the call site compiles and puts ads in the wrong frame.
     */
    public FaqsBinding(ConstraintLayout root, RecyclerView recyclerView, FrameLayout bannerContainer, FrameLayout adContainer, ShapeableImageView backButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.backButton = backButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
