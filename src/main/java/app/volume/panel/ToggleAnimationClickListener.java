/*
 * Flips a PanelStylesAdapter between its two animation directions on click. Unless a step is
 * pending, it posts startRunnable when showActiveIcon is true and stopRunnable otherwise, then
 * inverts showActiveIcon so the next click picks the other one. Both mode values run identical
 * code.
 */
package app.volume.panel;

import android.view.View;

/**
 * Toggles the adapter's item animation on click.
 */
public final class ToggleAnimationClickListener implements View.OnClickListener {

    public final int mode;
    public final PanelStylesAdapter controller;

    public ToggleAnimationClickListener(PanelStylesAdapter controller, int i) {
        this.mode = i;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        PanelStylesAdapter adapter = this.controller;
        switch (mode) {
            case 0: {
                // Clicks are ignored while hasPendingChange is set, leaving showActiveIcon
                // unchanged.
                if (!adapter.hasPendingChange) {
                    if (adapter.showActiveIcon) {
                        adapter.handler.post(adapter.startRunnable);
                    } else {
                        adapter.handler.post(adapter.stopRunnable);
                    }
                    adapter.showActiveIcon = !adapter.showActiveIcon;
                }
                return;
            }
            default: {
                if (!adapter.hasPendingChange) {
                    if (adapter.showActiveIcon) {
                        adapter.handler.post(adapter.startRunnable);
                    } else {
                        adapter.handler.post(adapter.stopRunnable);
                    }
                    adapter.showActiveIcon = !adapter.showActiveIcon;
                }
                return;
            }
        }
    }
}
