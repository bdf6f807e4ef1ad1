/*
 * Keeps one spinner row together with its PowerSpinner item binding and the adapter that binds it.
 * Holding the adapter lets the row's click handling reach the spinner state.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.databinding.PowerspinnerItemDefaultPowerBinding;

import app.volume.panel.MediaAdapter;

/**
 * A row of the visibility-time spinner list: MediaAdapter's spinner mode (PowerSpinner's icon
 * adapter merged into the app's adapter) binds it and routes its taps through ClickDispatcher
 * kind 10.
 */
public final class SpinnerItemHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final PowerspinnerItemDefaultPowerBinding binding;

    public SpinnerItemHolder(MediaAdapter adapter, PowerspinnerItemDefaultPowerBinding binding) {
        // The item view is the binding's root, so the holder and the binding always refer to the
        // same row.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
