/*
 * Scrolls the style editor's colorPanel to its bottom, either right away or after one more trip
 * through the view's message queue. StylesLayoutRunnable sends modes 1, 2 and 5 here through
 * runOnUiThread.
 */
package app.ui.callbacks;

import layouts.CustomizeStylesBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * The mode selects the action. Modes 1, 2 and 5 re-post themselves on colorPanel as modes 4, 3 and
 * 6, putting the call one more pass behind on the view's queue. Every other mode calls
 * fullScroll(130) directly.
 */
public final class UiPostRunnable implements Runnable {
    public final int mode;
    public final CustomizeStylesBinding binding;

    public UiPostRunnable(CustomizeStylesBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    // 130 is View.FOCUS_DOWN.
    @Override
    public final void run() {
        CustomizeStylesBinding binding = this.binding;
        switch (mode) {
            case 0:
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // Scrolls at once, with no extra post.
                binding.colorPanel.fullScroll(130);
                return;
            case 1:
                int defaultValue2 = CustomizeStylesActivity.defaultValue;
                // View.post queues the runnable for the UI thread; if colorPanel is not yet
                // attached, it runs once the view is attached.
                binding.colorPanel.post(new UiPostRunnable(binding, 4));
                return;
            case 2:
                int defaultValue3 = CustomizeStylesActivity.defaultValue;
                binding.colorPanel.post(new UiPostRunnable(binding, 3));
                return;
            case 3:
                int defaultValue4 = CustomizeStylesActivity.defaultValue;
                binding.colorPanel.fullScroll(130);
                return;
            case 4:
                int defaultValue5 = CustomizeStylesActivity.defaultValue;
                binding.colorPanel.fullScroll(130);
                return;
            case 5:
                binding.colorPanel.post(new UiPostRunnable(binding, 6));
                return;
            default:
                binding.colorPanel.fullScroll(130);
                return;
        }
    }
}
