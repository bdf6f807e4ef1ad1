/*
 * One click listener class serves several controls of the settings activity, and index picks the
 * action when the click arrives. Indexes 0 and 3 set isLocked and call setShowType with false and
 * true. Index 1 opens a custom alert dialog, and index 2 performs a back press through the
 * activity's dispatcher. Any other value, negatives included, shows the activity's shared
 * AnimationTypeSheet and links it back to the activity.
 */
package app.settings.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.shortcuts.ClickDispatcher;
import app.ui.callbacks.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    // selects which settings action this listener performs
    public final int index;
    /**
     * Activity that every branch reads and changes; held for as long as the listener lives.
     */
    public final PreferencesSettingsActivity activity;

    public SettingsClickListener(PreferencesSettingsActivity preferencesSettingsActivity, int i) {
        this.index = i;
        this.activity = preferencesSettingsActivity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.index;
        PreferencesSettingsActivity preferencesSettingsActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                preferencesSettingsActivity.isLocked = true;
                preferencesSettingsActivity.setShowType(false);
                return;
            }
            case 1: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(preferencesSettingsActivity);
                // Not cancelable, so back presses and outside touches do not close it; only the
                // two click handlers wired below are left to act on it.
                alertDialogBuilder.setCancelable(false);
                View inflate = preferencesSettingsActivity.getLayoutInflater().inflate(2131558502, null);
                alertDialogBuilder.setView(inflate);
                AlertDialog dialog = alertDialogBuilder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
                View findViewById = null;
                if (inflate != null) {
                    findViewById = inflate.findViewById(2131363143);
                }
                // Throws if the layout lacks that view, before any listener is attached.
                Intrinsics.checkNotNull(findViewById);
                ((TextView) findViewById).setOnClickListener(new ClickDispatcher(5, dialog, preferencesSettingsActivity));
                View findViewById2 = inflate.findViewById(2131363140);
                Intrinsics.checkNotNull(findViewById2);
                ((TextView) findViewById2).setOnClickListener(new DismissClickListener(dialog, 6));
                return;
            }
            case 2: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                // Routed through the dispatcher so any registered back callbacks run before the
                // default back behaviour.
                preferencesSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                preferencesSettingsActivity.isLocked = true;
                preferencesSettingsActivity.setShowType(true);
                return;
            }
            default: {
                int defaultValue = PreferencesSettingsActivity.defaultValue;
                preferencesSettingsActivity.isLocked = true;
                FragmentManager supportFragmentManager = preferencesSettingsActivity.getSupportFragmentManager();
                // The same sheet instance from stateHolder is shown on every such click rather
                // than a new one.
                AnimationTypeSheet animationTypeSheet = preferencesSettingsActivity.stateHolder;
                animationTypeSheet.show(supportFragmentManager, "Bottom Sheet Dialog Fragment");
                // Set after show(); the assignment compiles only because the activity is an
                // AnimationTypeListener, and it gives the sheet its way back to the activity.
                animationTypeSheet.host = preferencesSettingsActivity;
                return;
            }
        }
    }
}
