/*
 * Task posted to a view or the main looper that writes a row's seek bar progress into its label,
 * so 37 shows as 37%, and does nothing when the row has no label view.
 */
package app.volume.panel;

import android.widget.SeekBar;


public final class ProgressLabelRunnable implements Runnable {
    public final int variant;
    public final PanelViewHolder $holder;
    public final SeekBar $seekBar;

    public ProgressLabelRunnable(PanelViewHolder holder, SeekBar seekBar, int variant) {
        this.variant = variant;
        this.$holder = holder;
        this.$seekBar = seekBar;
    }

    // Every variant refreshes the percentage label the same way.
    @Override
    public final void run() {
        if (this.$holder.valueText != null) {
            this.$holder.valueText.setText(this.$seekBar.getProgress() + "%");
        }
    }
}
