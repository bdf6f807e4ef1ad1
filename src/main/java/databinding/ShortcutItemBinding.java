/*
 * A private constructor means a binding is only made through inflate or bind. inflate creates the
 * cell without attaching it to parent, which supplies layout parameters only. bind checks for the
 * inner card and the icon in that order and throws, naming the missing id, if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of one panel shortcut cell (layout item_shortcut): an outer card, the inner card
 * that takes the panel colour and stroke, and the shortcut icon.
 */
public final class ShortcutItemBinding implements ViewBinding {
    private final CardView rootView;
    public final CardView card;
    public final ShapeableImageView icon;

    /**
     * Private, so every instance has passed bind's lookups and has non-null card and icon.
     */
    private ShortcutItemBinding(CardView rootView, CardView card, ShapeableImageView icon) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching to the caller; inflate returns the cell's own root, which
        // bind needs as a CardView.
        return bind(inflater.inflate(R.layout.item_shortcut, parent, false));
    }

    public static ShortcutItemBinding bind(View rootView) {
        // id is overwritten before each lookup, so after a failure it names the view that was not
        // found.
        int id = R.id.shortcut_card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.shortcut_icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The root itself is cast to CardView; a differently typed root throws
                // ClassCastException instead of the missing-view error.
                return new ShortcutItemBinding((CardView) rootView, card, icon);
            }
        }
        // Only reached after a null lookup; if the icon is missing, id is shortcut_icon and the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
