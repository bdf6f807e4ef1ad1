/*
 * Groups the views of the add-shortcut screen: an ad FrameLayout, the back button, a RecyclerView
 * and the nested overlay binding. All are set once in the constructor and read through public
 * final fields.
 */
package layouts;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import includes.IncludedBinding;

/**
 * View binding of activity_add_shortcut. AddShortcutActivity.onCreate inflates the layout and
 * looks the views up.
 */
public final class AddShortcutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ShapeableImageView backButton;
    public final RecyclerView appsRecycler;
    /**
     * The overlay's own binding, so its text view is reached as includedLayout.loadingText.
     */
    public final IncludedBinding includedLayout;

    /**
     * The five arguments all have different types, so a wrong order fails to compile rather than
     * wiring the wrong view.
     */
    public AddShortcutBinding(ConstraintLayout root, FrameLayout adContainer, ShapeableImageView backButton, RecyclerView appsRecycler, IncludedBinding includedLayout) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.appsRecycler = appsRecycler;
        this.includedLayout = includedLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The covariant ConstraintLayout return lets callers use the root without a cast.
        return this.root;
    }
}
