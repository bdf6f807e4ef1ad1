/*
 * Switches between two views when a compound button changes state. Checked shows shownView, hides
 * hiddenView and disables toggleView; unchecked does the reverse. A null view is skipped, so one
 * listener can serve a layout that has only some of the three.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ConstraintLayout shownView;
    public final TextView hiddenView;
    public final AppCompatImageView toggleView;

    public ToggleVisibilityListener(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView) {
        this.shownView = constraintLayout;
        this.hiddenView = textView;
        this.toggleView = appCompatImageView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultValue = CustomizeStylesActivity.defaultValue;
        View shownView = this.shownView;
        View hiddenView = this.hiddenView;
        View toggleView = this.toggleView;
        if (isChecked) {
            if (shownView != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden view also takes no layout
                // space.
                shownView.setVisibility(0);
            }
            if (hiddenView != null) {
                hiddenView.setVisibility(8);
            }
            if (toggleView != null) {
                toggleView.setEnabled(false);
                return;
            }
            return;
        }
        if (toggleView != null) {
            // toggleView is enabled exactly while the button is unchecked, matching hiddenView
            // being shown.
            toggleView.setEnabled(true);
        }
        if (hiddenView != null) {
            hiddenView.setVisibility(0);
        }
        if (shownView != null) {
            shownView.setVisibility(8);
        }
    }
}
