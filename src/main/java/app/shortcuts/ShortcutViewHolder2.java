/*
 * Holds one shortcut row view and its ShortcutItemBinding, which stays null until the creating
 * code assigns it.
 */
package app.shortcuts;

import databinding.ShortcutItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortcutViewHolder2 extends RecyclerView.ViewHolder {
    public ShortcutItemBinding binding;

    public ShortcutViewHolder2(View view) {
        super(view);
    }
}
