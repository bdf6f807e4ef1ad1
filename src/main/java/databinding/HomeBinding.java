/*
 * Immutable holder whose getRoot returns the outer ConstraintLayout. The sidebar field is not a
 * view but a nested binding of the included layout, so the overlay's own views are reached through
 * it rather than through this class.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import includes.IncludedBinding;

/**
 * View binding of activity_home. HomeMenuAction (index 5) inflates the layout and looks the views
 * up: the promo banner (container, image, title), the native-ad frame, the menu grid, the premium
 * button and the ad-loading overlay (sidebar) whose text the home interstitial shows.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout promoContainer;
    public final FrameLayout nativeAdContainer;
    public final RecyclerView recyclerView;
    public final ShapeableImageView premiumButton;
    public final ShapeableImageView promoImage;
    public final TextView promoTitle;
    public final IncludedBinding sidebar;

    /**
     * Assigns in parameter order with no null checks. root and promoContainer are both
     * ConstraintLayouts, and premiumButton and promoImage are adjacent ShapeableImageViews, so
     * swapping either pair at the call site compiles and shows up only as the wrong view changing.
     */
    public HomeBinding(ConstraintLayout root, ConstraintLayout promoContainer, FrameLayout nativeAdContainer,
            RecyclerView recyclerView, ShapeableImageView premiumButton, ShapeableImageView promoImage, TextView promoTitle,
            IncludedBinding sidebar) {
        this.root = root;
        this.promoContainer = promoContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.recyclerView = recyclerView;
        this.premiumButton = premiumButton;
        this.promoImage = promoImage;
        this.promoTitle = promoTitle;
        this.sidebar = sidebar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
