/*
 * Holds typed references to the about screen's root, its buttons and its texts, so callers reach
 * them without findViewById.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_about_app. AboutAppViewFactory kind 0 inflates the layout and looks
 * the views up.
 */
public final class AboutAppBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView rateButton;
    public final ShapeableImageView backButton;
    public final ImageView moreAppsButton;
    public final ImageView shareButton;
    public final ImageView homeButton;
    public final TextView updatedText;
    public final TextView versionText;

    /**
     * Stores each argument as given and checks none for null, so whoever builds it must pass views
     * it has already found.
     */
    public AboutAppBinding(ConstraintLayout root, TextView rateButton, ShapeableImageView backButton, ImageView moreAppsButton, ImageView shareButton, ImageView homeButton, TextView updatedText, TextView versionText) {
        this.root = root;
        this.rateButton = rateButton;
        this.backButton = backButton;
        this.moreAppsButton = moreAppsButton;
        this.shareButton = shareButton;
        this.homeButton = homeButton;
        this.updatedText = updatedText;
        this.versionText = versionText;
    }

    /**
     * Returns the root field, the view an activity passes to setContentView.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
