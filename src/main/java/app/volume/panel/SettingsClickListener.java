/*
 * Starts the settings screen from a click on the floating panel, using the panel controller's
 * context. Each click builds a fresh intent. A failure to start it is only printed, so a refused
 * launch leaves the panel as it was.
 */
package app.volume.panel;

import android.content.Intent;
import android.view.View;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

/**
 * The settings icon on the last row of panel style 20 (kind 0, the only kind): opens the app's
 * settings from the overlay.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Only its context is read, both for the intent and for the launch.
     */
    public final VolumeController controller;
    public final int kind;

    public SettingsClickListener(VolumeController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(controller.context, AppSettingsActivity.class);
        // The overlay runs in the service, so the screen needs a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            controller.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
