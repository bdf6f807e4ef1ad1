/*
 * Holds one panel preview row view and its PreviewPanelBinding, which stays null until the
 * creating code assigns it.
 */
package app.shortcuts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.PreviewPanelBinding;

public final class PanelItemViewHolder extends RecyclerView.ViewHolder {
    public PreviewPanelBinding binding;

    public PanelItemViewHolder(View view) {
        super(view);
    }
}
