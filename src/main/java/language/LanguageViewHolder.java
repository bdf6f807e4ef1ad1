/*
 * Keeps a language row's binding and its owning adapter, so bind code can reach both the row views
 * and the adapter's shared state.
 */
package language;

import binding.LanguageItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;
    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter languageAdapter, LanguageItemBinding languageItemBinding) {
        // root must be a ConstraintLayout or this cast throws.
        super((ConstraintLayout) languageItemBinding.root);
        this.adapter = languageAdapter;
        this.binding = languageItemBinding;
    }
}
