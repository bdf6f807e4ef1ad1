/*
 * Holds the views of one settings row, already found, so the adapter reaches them directly without
 * lookups. getRoot hands back the container that the list places on screen.
 */
package rows;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_settings_switch, a settings row with an icon, title and subtitle and
 * either a switch (the service row) or an arrow. SettingsAdapter inflates the layout and looks the
 * views up.
 */
public final class SwitchItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final SwitchCompat switchView;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Only stores the views it is given; it does no inflation or checks, so the caller must find
     * each view before building the binding.
     */
    public SwitchItemBinding(ConstraintLayout root, ImageView iconView, ImageView arrowView, SwitchCompat switchView, TextView title, TextView subtitle) {
        this.root = root;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.switchView = switchView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to the constructor, which is the view a list
        // adapter attaches.
        return this.root;
    }
}
