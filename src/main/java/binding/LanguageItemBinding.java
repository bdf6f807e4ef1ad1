/*
 * Holds the views of one language-list row so the adapter can reach them without repeated lookups.
 * The fields are public, mutable and start as null, so each must be assigned before it is used.
 */
package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of language_item, one row of the language list. LanguageAdapter.onCreateViewHolder
 * inflates the layout, looks the views up and fills the fields; the ids name the views by position
 * rather than by role (tvLang is the header, viewTvRb the radio button, viewTvView the divider).
 */
public final class LanguageItemBinding implements ViewBinding {
    public ConstraintLayout root;
    public TextView tvHeader;
    public TextView tvFlag;
    public TextView tvLanguageName;
    public View clickArea;
    public TextView tvDisplayName;
    public RadioButton radioButton;
    public View divider;

    /**
     * There is no constructor to require root, so getRoot returns whatever root currently holds,
     * which is null if it was never set.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
