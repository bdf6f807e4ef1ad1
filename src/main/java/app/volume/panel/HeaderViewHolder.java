/*
 * Holds a header row's view; the adapter assigns binding after construction, so it is null until
 * then.
 */
package app.volume.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.header.SimpleItemBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public SimpleItemBinding binding;
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
