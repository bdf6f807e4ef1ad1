/*
 * Wraps an already inflated overlay view. bind looks up the loading text child, casts the root and
 * hands both to the private constructor, which makes bind the only way to build one.
 */
package includes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of layout_ad_loading, the ad-loading overlay that several screens include under
 * the id ad_loading_layout. loadingText is the text the screens hand to the ad manager while an
 * interstitial loads.
 */
public final class IncludedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView loadingText;

    private IncludedBinding(ConstraintLayout root, TextView loadingText) {
        this.root = root;
        this.loadingText = loadingText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static IncludedBinding bind(View rootView) {
        TextView loadingText = ViewBindings.findChildViewById(rootView, R.id.loading_text);
        // A layout without loading_text fails at once, with the resource name of the missing id in
        // the message, instead of failing later on a null view.
        if (loadingText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_text)));
        }
        // rootView must be the layout's ConstraintLayout root, or this cast throws
        // ClassCastException.
        return new IncludedBinding((ConstraintLayout) rootView, loadingText);
    }
}
