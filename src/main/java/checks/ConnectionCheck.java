/*
 * Dispatches an activity-result callback by kind. onActivityResult ignores the result value and
 * acts on owner as the kind dictates, casting it to the screen type that kind expects.
 */
package checks;

import androidx.activity.result.ActivityResultCallback;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

/**
 * Result callback that R8 merged from lambdas of several screens: owner is the screen, kind picks
 * the lambda. Kind 17 is AppSettingsActivity's share launcher: once the chooser has returned, the
 * screen may share again.
 */
public final class ConnectionCheck<T> implements ActivityResultCallback<T> {
    public final Object owner;
    public final int kind;

    public ConnectionCheck(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(T result) {
        switch (this.kind) {
            case 17:
                ((AppSettingsActivity) this.owner).isSharing = false;
                return;
            // Other kinds return without casting owner, so any owner type is accepted for them.
            default:
                return;
        }
    }
}
