/*
 * Wraps one row view for a RecyclerView; its binding field starts null and is not assigned by this
 * class.
 */
package app.shortcuts;

import databinding.ShortcutItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public ShortcutItemBinding binding;

    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
