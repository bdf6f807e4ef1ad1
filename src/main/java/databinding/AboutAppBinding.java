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
    public final TextView privacyPolicyButton;
    public final ShapeableImageView backButton;
    public final ImageView moreAppsButton;
    public final ImageView rateButton;
    public final ImageView shareButton;
    public final TextView updatedText;
    public final TextView versionText;

    public AboutAppBinding(ConstraintLayout root, TextView privacyPolicyButton, ShapeableImageView backButton, ImageView moreAppsButton, ImageView rateButton, ImageView shareButton, TextView updatedText, TextView versionText) {
        this.root = root;
        this.privacyPolicyButton = privacyPolicyButton;
        this.backButton = backButton;
        this.moreAppsButton = moreAppsButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.updatedText = updatedText;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
