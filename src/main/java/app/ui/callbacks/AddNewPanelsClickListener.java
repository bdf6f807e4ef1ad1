/*
 * Handles a button in the add-panels dialog. Depending on its flag it reloads the panel list, then
 * it clears the activity's awaitingNotificationListener flag, unchecks the toggle of the row the
 * dialog belongs to, and closes the dialog. All four values come from the constructor, and the
 * dialog must not be null because dismiss is always called.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.databinding.PanelItemBinding;
import app.volume.panel.PanelViewHolder3;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;

public final class AddNewPanelsClickListener implements View.OnClickListener {
    /**
     * When true, the click also reloads the panels before the dialog closes. When false, only the
     * flag reset, toggle reset and dismissal happen.
     */
    public final boolean dismissOnClick;
    public final AddNewPanelsActivity activity;
    /**
     * May be null when no list row is tied to the dialog; onClick then skips unchecking a toggle.
     */
    public final PanelViewHolder3 dialogHolder;
    public final AlertDialog dialog;

    public AddNewPanelsClickListener(boolean dismissOnClick, AddNewPanelsActivity addNewPanelsActivity, PanelViewHolder3 panelViewHolder3, AlertDialog alertDialog) {
        this.dismissOnClick = dismissOnClick;
        this.activity = addNewPanelsActivity;
        this.dialogHolder = panelViewHolder3;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean dismissOnClick = this.dismissOnClick;
        AddNewPanelsActivity addNewPanelsActivity = this.activity;
        if (dismissOnClick) {
            int defaultPosition = AddNewPanelsActivity.DEFAULT_POSITION;
            addNewPanelsActivity.loadPanels();
        }
        // Cleared whichever way this listener was configured, so the flag never stays set after
        // this click.
        addNewPanelsActivity.awaitingNotificationListener = false;
        PanelViewHolder3 panelViewHolder3 = this.dialogHolder;
        // Both the holder and its binding are null-checked, so a missing one simply leaves no
        // toggle to reset.
        if (panelViewHolder3 != null) {
            PanelItemBinding binding = panelViewHolder3.getBinding();
            if (binding != null) {
                binding.toggle.setChecked(false);
            }
        }
        // Dismissed last, after the state changes above, on every click.
        this.dialog.dismiss();
    }
}
