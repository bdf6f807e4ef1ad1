/*
 * Implements ViewBinding only: it holds the walkthrough screen's root, pager, dot row, next and
 * skip buttons, native-ad frame and the nested overlay binding. The dot row starts as whatever the
 * layout holds, and code using it fills it per page; getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import includes.IncludedBinding;

/**
 * View binding of activity_walk_through, the onboarding / help pager. PageAction (action 0)
 * inflates the layout and looks the views up: the pager, the row the page dots are drawn into,
 * the next and skip buttons, the native-ad frame and the ad-loading overlay.
 */
public final class MediaViewHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager viewPager;
    public final LinearLayout dotsLayout;
    public final TextView nextButton;
    public final TextView skipButton;
    public final FrameLayout nativeAdContainer;
    public final IncludedBinding adLoadingLayout;

    /**
     * Assigns each view as given, with no checks; nextButton and skipButton are adjacent
     * TextViews, so passing them in swapped order compiles and wires next and skip to the wrong
     * controls.
     */
    public MediaViewHolder(ConstraintLayout root, ViewPager viewPager, LinearLayout dotsLayout, TextView nextButton,
            TextView skipButton, FrameLayout nativeAdContainer, IncludedBinding adLoadingLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.nativeAdContainer = nativeAdContainer;
        this.adLoadingLayout = adLoadingLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
