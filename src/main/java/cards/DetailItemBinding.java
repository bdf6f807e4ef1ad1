/*
 * Holds one settings-detail row's icon, title and subtitle; the constructor stores each as given,
 * and getRoot returns the row layout.
 */
package cards;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_settings_detail, the settings row that opens theme selection. SettingsAdapter
 * inflates the layout and looks the views up.
 */
public final class DetailItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    /**
     * title and subtitle are both TextView and are passed in order, so swapping those constructor
     * arguments would compile and show each text in the other's place.
     */
    public final TextView subtitle;

    public DetailItemBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
