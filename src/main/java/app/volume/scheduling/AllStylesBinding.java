/*
 * Holds references to five views of the all-styles screen so the activity can reach them after
 * setup. The fields start null and are mutable, and nothing here looks them up.
 */
package app.volume.scheduling;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_all_styles that AllStylesActivity keeps after its own look-ups: the back
 * icon, the promo icon and its container, the tabs and the pager.
 */
public final class AllStylesBinding {
    public ShapeableImageView topIcon;
    public ConstraintLayout adContainer;
    public ShapeableImageView promoIcon;
    public TabLayout tabLayout;
    public ViewPager viewPager;
}
