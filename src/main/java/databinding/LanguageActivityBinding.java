/*
 * Holds the language picker's views as final fields. The overlay is kept as a nested binding
 * rather than a view, so its text and root are reached through adLoadingLayout, while getRoot
 * returns the outer ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import includes.IncludedBinding;

/**
 * View binding of language_activity. LanguageViewFactory (kind 0) inflates the layout and looks
 * the views up: the native-ad frame, the next button, the language list and the ad-loading
 * overlay (included at topLayout) whose text the interstitial shows.
 */
public final class LanguageActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout nativeAdContainer;
    public final TextView nextButton;
    public final RecyclerView languageList;
    public final IncludedBinding adLoadingLayout;

    /**
     * Stores each argument as given; nothing is checked, so the caller must have found every view
     * and built the included binding before constructing this.
     */
    public LanguageActivityBinding(ConstraintLayout root, FrameLayout nativeAdContainer, TextView nextButton,
            RecyclerView languageList, IncludedBinding adLoadingLayout) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.nextButton = nextButton;
        this.languageList = languageList;
        this.adLoadingLayout = adLoadingLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
