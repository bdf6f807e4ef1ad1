/*
 * Pushes a corner-radius value into the style editor's two adapters on the UI thread. Mode 0 is
 * for a worker thread: it only posts a copy of itself as mode 1 through runOnUiThread. Mode 1, or
 * any other non-zero value, hands the value to mainAdapter.postVisibilityChange and
 * shortcutAdapter.applyCornerRadius, skipping either adapter that is still null.
 */
package app.ui.callbacks;

import app.shortcuts.StylePreviewAdapter;
import app.ui.VolumePanelsAdapter;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class StyleUpdateRunnable implements Runnable {
    public final int mode;
    public final CustomizeStylesActivity activity;
    public final int value;

    public StyleUpdateRunnable(CustomizeStylesActivity activity, int value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CustomizeStylesActivity activity;
                (activity = this.activity).runOnUiThread(new StyleUpdateRunnable(activity, this.value, 1));
                return;
            default:
                CustomizeStylesActivity activity2 = this.activity;
                VolumePanelsAdapter adapter = activity2.mainAdapter;
                int value = this.value;
                if (adapter != null) {
                    // Example: value 24 reaches both adapters as 24, and nothing here scales it.
                    adapter.postVisibilityChange(value);
                }
                StylePreviewAdapter preview = activity2.shortcutAdapter;
                if (preview != null) {
                    preview.applyCornerRadius(value);
                }
                return;
        }
    }
}
