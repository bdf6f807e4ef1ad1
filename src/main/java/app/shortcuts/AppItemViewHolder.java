package app.shortcuts;

import layouts.AppThemeBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter assigns binding right after construction; it is null until then.
 */
public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public AppThemeBinding binding;

    public AppItemViewHolder(View view) {
        super(view);
    }
}
