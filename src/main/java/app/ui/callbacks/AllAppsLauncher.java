/*
 * Opens the all-apps screen from the add-shortcut screen. It first sets the caller's isLocked
 * flag, then adds at most one vendor extra to the intent. The constructor captures the activity
 * and three vendor booleans, and invoke reads them each time it runs.
 */
package app.ui.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity;

public final class AllAppsLauncher implements Function0 {
    public final AddShortcutActivity activity;
    public final boolean isColorOs;
    public final boolean isEmui;
    public final boolean isOxygenOs;

    public AllAppsLauncher(AddShortcutActivity addShortcutActivity, boolean isOxygenOs, boolean isEmui, boolean isColorOs) {
        this.activity = addShortcutActivity;
        this.isOxygenOs = isOxygenOs;
        this.isEmui = isEmui;
        this.isColorOs = isColorOs;
    }

    @Override
    public final Object invoke() {
        int defaultFlag = AddShortcutActivity.DEFAULT_FLAG;
        AddShortcutActivity addShortcutActivity = this.activity;
        addShortcutActivity.isLocked = true;
        // The flags are tested in a fixed order, so only the first true one counts. With
        // isOxygenOs and isEmui both true, only OxygenOsExtra is sent. Each extra uses the same
        // string as both key and value.
        if (this.isOxygenOs) {
            addShortcutActivity.startActivity(new Intent(addShortcutActivity, AllAppsActivity.class).putExtra("OxygenOsExtra", "OxygenOsExtra"));
        } else if (this.isEmui) {
            addShortcutActivity.startActivity(new Intent(addShortcutActivity, AllAppsActivity.class).putExtra("EMUIExtra", "EMUIExtra"));
        } else if (this.isColorOs) {
            addShortcutActivity.startActivity(new Intent(addShortcutActivity, AllAppsActivity.class).putExtra("ColorOsExtra", "ColorOsExtra"));
        } else {
            // When no vendor flag is set, the launch carries no extra.
            addShortcutActivity.startActivity(new Intent(addShortcutActivity, AllAppsActivity.class));
        }
        return Unit.INSTANCE;
    }
}
