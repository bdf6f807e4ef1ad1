/*
 * Inflates the home pager layout and gathers its views into typed final fields. bind looks each
 * required id up in a fixed order and builds the binding only when all of them are present; the
 * first missing one throws. inflate always inflates detached and adds the view to the parent
 * itself when asked, so the screen can be built standalone or inside a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import includes.IncludedBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/** View binding of activity_new_home_pager, the style gallery pager. */
public final class ActivityNewHomePagerBinding implements ViewBinding {
    /**
     * The inflated layout's own root, returned by getRoot; main is a separate child with the id
     * main.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout main;
    /** The header row with the style name; it animates its layout changes. */
    public final TextView currentStyle;
    public final ImageView imageViewSetting;
    public final TextView tips;
    public final FrameLayout promIcAd;
    public final ShapeableImageView promoIc;
    public final ViewPager2 pagerStyles;
    public final ConstraintLayout bottomNavigationLayout;
    public final ImageView imageViewHapticLeft;
    public final ImageView imageViewHapticRight;
    public final FrameLayout nativeAd;
    /**
     * Held as a plain View, so any view type with this id is accepted.
     */
    public final View nativeAdWithNetwork;
    /**
     * Binding of the included loading layout, built from the view with the id loadingAd.
     */
    public final IncludedBinding loadingAd;

    public ActivityNewHomePagerBinding(ConstraintLayout rootView, ConstraintLayout main, TextView currentStyle,
            ImageView imageViewSetting, TextView tips, FrameLayout promIcAd, ShapeableImageView promoIc,
            ViewPager2 pagerStyles, ConstraintLayout bottomNavigationLayout, ImageView imageViewHapticLeft,
            ImageView imageViewHapticRight, FrameLayout nativeAd, View nativeAdWithNetwork, IncludedBinding loadingAd) {
        this.rootView = rootView;
        this.main = main;
        this.currentStyle = currentStyle;
        this.imageViewSetting = imageViewSetting;
        this.tips = tips;
        this.promIcAd = promIcAd;
        this.promoIc = promoIc;
        this.pagerStyles = pagerStyles;
        this.bottomNavigationLayout = bottomNavigationLayout;
        this.imageViewHapticLeft = imageViewHapticLeft;
        this.imageViewHapticRight = imageViewHapticRight;
        this.nativeAd = nativeAd;
        this.nativeAdWithNetwork = nativeAdWithNetwork;
        this.loadingAd = loadingAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNewHomePagerBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build LayoutParams from and drops the
        // root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static ActivityNewHomePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a non-null parent still supplies LayoutParams, and
        // attaching happens below. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_new_home_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityNewHomePagerBinding bind(View view) {
        // id always holds the id being checked, so when a lookup fails it still names that view
        // for the exception.
        int id = R.id.main;
        // Searches the views below view by id; a null result skips every later check and falls to
        // the throw.
        ConstraintLayout main = ViewBindings.findChildViewById(view, id);
        if (main != null) {
            id = R.id.currentStyle;
            TextView currentStyle = ViewBindings.findChildViewById(view, id);
            if (currentStyle != null) {
                id = R.id.imageViewSetting;
                ImageView imageViewSetting = ViewBindings.findChildViewById(view, id);
                if (imageViewSetting != null) {
                    id = R.id.tips;
                    TextView tips = ViewBindings.findChildViewById(view, id);
                    if (tips != null) {
                        id = R.id.promIcAd;
                        FrameLayout promIcAd = ViewBindings.findChildViewById(view, id);
                        if (promIcAd != null) {
                            id = R.id.promoIc;
                            ShapeableImageView promoIc = ViewBindings.findChildViewById(view, id);
                            if (promoIc != null) {
                                id = R.id.pagerStyles;
                                ViewPager2 pagerStyles = ViewBindings.findChildViewById(view, id);
                                if (pagerStyles != null) {
                                    id = R.id.bottomNavigationLayout;
                                    ConstraintLayout bottomNavigationLayout = ViewBindings.findChildViewById(view, id);
                                    if (bottomNavigationLayout != null) {
                                        id = R.id.imageViewHapticLeft;
                                        ImageView imageViewHapticLeft = ViewBindings.findChildViewById(view, id);
                                        if (imageViewHapticLeft != null) {
                                            id = R.id.imageViewHapticRight;
                                            ImageView imageViewHapticRight = ViewBindings.findChildViewById(view, id);
                                            if (imageViewHapticRight != null) {
                                                id = R.id.nativeAd;
                                                FrameLayout nativeAd = ViewBindings.findChildViewById(view, id);
                                                if (nativeAd != null) {
                                                    id = R.id.nativeAdWithNetwork;
                                                    View nativeAdWithNetwork = ViewBindings.findChildViewById(view, id);
                                                    if (nativeAdWithNetwork != null) {
                                                        id = R.id.loadingAd;
                                                        View loadingAd = ViewBindings.findChildViewById(view, id);
                                                        if (loadingAd != null) {
                                                            // view must be this layout's ConstraintLayout root,
                                                            // or the cast throws ClassCastException.
                                                            return new ActivityNewHomePagerBinding((ConstraintLayout) view, main, currentStyle,
                                                                    imageViewSetting, tips, promIcAd, promoIc, pagerStyles, bottomNavigationLayout,
                                                                    imageViewHapticLeft, imageViewHapticRight, nativeAd, nativeAdWithNetwork,
                                                                    IncludedBinding.bind(loadingAd));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to pagerStyles is present but bottomNavigationLayout is
        // missing, id is R.id.bottomNavigationLayout and the message ends with its full resource
        // name, in the form package:id/bottomNavigationLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
