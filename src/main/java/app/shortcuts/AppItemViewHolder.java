/*
 * Holds one app row view for a RecyclerView plus its ItemShortcutBinding, which AppListAdapter
 * assigns after construction.
 */
package app.shortcuts;

import bindings.ItemShortcutBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public ItemShortcutBinding binding;

    public AppItemViewHolder(View view) {
        super(view);
    }
}
