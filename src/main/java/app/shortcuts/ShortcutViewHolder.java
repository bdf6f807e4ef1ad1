/*
 * Holds one shortcut row; ShortcutAdapter sets binding right after creating it, then binds and
 * listens through it.
 */
package app.shortcuts;

import bindings.ItemShortcutBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public ItemShortcutBinding binding;

    public ShortcutViewHolder(View itemView) {
        super(itemView);
    }
}
