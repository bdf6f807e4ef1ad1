/*
 * Runnable that saves the editor's style under the text of the given input and then clears the
 * activity's isRenameDialogShown flag. The kind field is stored but does not change what run does.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatEditText;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * Saves the style under the name typed in the save dialog, once that dialog has closed
 * (RenameDialogCoroutine posts it; kind 8, the only kind).
 */
public final class StyleNameTask implements Runnable {
    public final int kind;
    public final CustomizeStylesActivity activity;
    public final AppCompatEditText input;

    public StyleNameTask(int kind, CustomizeStylesActivity activity, AppCompatEditText input) {
        this.kind = kind;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void run() {
        // If saveStyleName throws, the flag below is not cleared.
        activity.saveStyleName(input);
        // The copy path ends here, saved or refused: the next tap may open the dialog again.
        activity.isRenameDialogShown = false;
    }
}
