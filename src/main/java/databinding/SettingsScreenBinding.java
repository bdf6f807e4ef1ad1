/*
 * Holds the settings hub's root, native-ad frame, back button, promo container and image, settings
 * list and nested header binding; getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import includes.IncludedBinding;

/**
 * View binding of activity_app_settings, the settings hub. AppSettingsAction kind 0 inflates the
 * layout and looks the views up.
 */
public final class SettingsScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout nativeAdContainer;
    public final ShapeableImageView backButton;
    public final ConstraintLayout promContainer;
    public final ShapeableImageView promImage;
    public final RecyclerView settingsList;
    public final IncludedBinding headerLayout;

    /**
     * Stores each argument in order with no checks. root and promContainer are both
     * ConstraintLayouts, and backButton and promImage are both ShapeableImageViews, so swapped
     * arguments compile and only misbehave at runtime.
     */
    public SettingsScreenBinding(ConstraintLayout root, FrameLayout nativeAdContainer, ShapeableImageView backButton, ConstraintLayout promContainer, ShapeableImageView promImage, RecyclerView settingsList, IncludedBinding headerLayout) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.backButton = backButton;
        this.promContainer = promContainer;
        this.promImage = promImage;
        this.settingsList = settingsList;
        this.headerLayout = headerLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
