/*
 * Lets DiffUtil tell rows that moved from rows that changed: a row's identity comes from the
 * language code alone, and its content from LanguageModel.equals.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import language.LanguageModel;

/**
 * The list differ's item callback, R8-merged: kind picks the item type. Kind 17 compares the
 * language list's LanguageModel rows: the same language code is the same item, and equal models
 * (name, codes, display name and checked state) have the same contents.
 */
public final class ListConfig extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ListConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Two rows with the same code but a different checked state count as one item with changed
        // contents, so DiffUtil reports a change rather than a removal and an insertion.
        return ((LanguageModel) oldItem).languageCode.equals(((LanguageModel) newItem).languageCode);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((LanguageModel) oldItem).equals(newItem);
    }
}
