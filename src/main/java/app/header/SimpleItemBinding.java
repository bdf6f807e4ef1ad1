/*
 * Inflates and holds the divider row of the add-panels list. The static inflate method builds the
 * row view, checks that its title text view exists, and only then wraps both in the binding. The
 * constructor is private, so every instance comes from inflate with a non-null title.
 */
package app.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of item_panels_header, the divider row of the add-panels list (PanelsAdapter view
 * type 0).
 */
public final class SimpleItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    private SimpleItemBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself. parent is passed so
        // that the row's layout params are resolved against it.
        View root = inflater.inflate(R.layout.item_panels_header, parent, false);
        TextView title = ViewBindings.findChildViewById(root, R.id.panels_header_text);
        // findChildViewById returns null when the id is missing. Failing here, with the resource
        // name in the message, points at the layout rather than at a later crash on title.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.panels_header_text)));
        }
        // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        return new SimpleItemBinding((ConstraintLayout) root, title);
    }
}
