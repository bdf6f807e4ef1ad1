/*
 * Holds the five views of one panel row so the adapter reaches them by field instead of looking
 * them up again. All fields are final and set once in the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_panel, one volume stream of the add-panels list: its switch, drag handle,
 * name and description. PanelsAdapter inflates the layout and looks the views up.
 */
public final class PanelItemBinding implements ViewBinding {
    public final CardView root;
    public final SwitchCompat panelSwitch;
    public final ImageView dragHandle;
    public final TextView panelName;
    public final TextView panelDescription;

    public PanelItemBinding(CardView root, SwitchCompat panelSwitch, ImageView dragHandle, TextView panelName, TextView panelDescription) {
        this.root = root;
        this.panelSwitch = panelSwitch;
        this.dragHandle = dragHandle;
        this.panelName = panelName;
        this.panelDescription = panelDescription;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        // Declared as CardView, a narrower type than ViewBinding's View, so callers get the card
        // without a cast.
        return this.root;
    }
}
