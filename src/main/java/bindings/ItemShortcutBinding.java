/*
 * Inflates one shortcut-picker row and binds its four child views. inflate inflates against parent
 * without attaching, so the row gets parent's layout params while attaching is left to the
 * RecyclerView, as onCreateViewHolder requires. bind then requires icon, label, toggle and chevron
 * and throws, naming the first id that is missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of item_shortcut_row, one row of the shortcut pickers: the built-in shortcuts
 * (ShortcutAdapter) and the installed apps (AppListAdapter).
 */
public final class ItemShortcutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final SwitchCompat toggle;
    public final ImageView chevron;

    private ItemShortcutBinding(ConstraintLayout root, ImageView icon, TextView label, SwitchCompat toggle, ImageView chevron) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.toggle = toggle;
        this.chevron = chevron;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_shortcut_row, parent, false));
    }

    public static ItemShortcutBinding bind(View rootView) {
        // id tracks the lookup in progress, so the error at the bottom names the view that was
        // missing.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.toggle;
                SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
                if (toggle != null) {
                    id = R.id.chevron;
                    ImageView chevron = ViewBindings.findChildViewById(rootView, id);
                    if (chevron != null) {
                        // Reached only when all four children were found. The cast requires the
                        // layout's top view to be a ConstraintLayout.
                        return new ItemShortcutBinding((ConstraintLayout) rootView, icon, label, toggle, chevron);
                    }
                }
            }
        }
        // For example, with toggle absent, id equals R.id.toggle when the chain falls through, so
        // the message names toggle and chevron is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
