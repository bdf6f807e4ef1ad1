/*
 * Click handler for the volume-panels list that switches on a mode fixed at construction. Mode 0
 * toggles the list by posting one of the adapter's two runnables and flipping its isOn flag. Any
 * other mode opens the shortcut-adding screen through the activity's result launcher.
 */
package app.ui;

import app.ui.callbacks.StylesColorCallback;

import android.content.Intent;
import android.view.View;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class PanelClickListener implements View.OnClickListener {

    public final VolumePanelsAdapter host;
    public final int mode;

    /**
     * The index parameter becomes the mode, and any value other than 0 takes the shortcut branch.
     */
    public PanelClickListener(VolumePanelsAdapter viewHolder, int index) {
        this.mode = index;
        this.host = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Toggles the panel list between its expanded and collapsed state
                VolumePanelsAdapter adapter = this.host;
                // Clicks are ignored while isEditing is true, so a toggle cannot start while the
                // row animation chain is still running.
                if (!adapter.isEditing) {
                    if (adapter.isOn) {
                        adapter.handler.post(adapter.firstRunnable);
                    } else {
                        adapter.handler.post(adapter.secondRunnable);
                    }
                    StylesColorCallback mTouchHelperCallback = adapter.touchHelper;
                    if (mTouchHelperCallback != null) {
                        // The callback receives isOn as it was before the flip, for example true
                        // when firstRunnable has just been posted.
                        mTouchHelperCallback.postVisibilityChange(adapter.isOn);
                    }
                    adapter.isOn = !adapter.isOn;
                }
                break;
            }
            default: {
                StylesColorCallback mTouchHelperCallback = this.host.touchHelper;
                // Nothing happens if no touch helper is attached, because the activity is reached
                // only through it.
                if (mTouchHelperCallback != null) {
                    CustomizeStylesActivity activity = mTouchHelperCallback.activity;
                    Intent intent = new Intent(activity.self, AddShortcutActivity.class);
                    intent.putExtra("EMUIExtra", "EMUIExtra");
                    activity.colorPickerLauncher.launch(intent);
                }
                break;
            }
        }
    }
}
