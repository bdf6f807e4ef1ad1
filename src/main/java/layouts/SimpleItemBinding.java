package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding shared by two rows of the settings list (R8 merged their bindings into one class):
 * the section header (item_settings_header, built by inflate, content = its TextView) and the
 * premium row (item_settings_premium, built by SettingsAdapter with kind 6, content = the pulsing
 * ImageView).
 */
public final class SimpleItemBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View content;

    public SimpleItemBinding(int kind, View root, View content) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflates the section header row (kind 7).
     */
    public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_settings_header, parent, false);
        TextView headerText = ViewBindings.findChildViewById(root, R.id.header_text);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.header_text)));
        }
        return new SimpleItemBinding(7, root, headerText);
    }
}
