/*
 * Holds the saved-styles tab's root, ad frame, list and empty-state text. inflate always inflates
 * the layout unattached, adds the view to parent only when asked and then delegates to bind. bind
 * looks up the three children in a fixed order and throws, naming the first missing id, so a
 * binding that is returned always has all of its views.
 */
package detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/** View binding of fragment_custom_styles, the saved-styles tab of the all-styles screen. */
public final class DetailItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public DetailItemBinding(ConstraintLayout root, FrameLayout adContainer, RecyclerView recyclerView, TextView emptyView) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root; inflating with it set
        // to true would return parent, and bind would then look for the children under the wrong
        // view.
        View view = inflater.inflate(R.layout.fragment_custom_styles, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DetailItemBinding bind(View view) {
        // id is reused for each lookup (ad frame, list, empty text), so after a null result it
        // still holds the id of the view that was not found.
        int id = R.id.adView;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer != null) {
            id = R.id.rvAllStyles;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tvNoAppsFound;
                TextView emptyView = ViewBindings.findChildViewById(view, id);
                if (emptyView != null) {
                    // The inflated root is cast to ConstraintLayout, so a root of another type
                    // throws ClassCastException here.
                    return new DetailItemBinding((ConstraintLayout) view, adContainer, recyclerView, emptyView);
                }
            }
        }
        // For example, if the list is missing, id is rvAllStyles and the message ends with that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
