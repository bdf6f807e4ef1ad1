package overlay;

import android.view.View;

import binding.PanelViewHolder;
import com.skydoves.powerspinner.PowerSpinnerView;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

/**
 * Scroll listener chosen by kind. Kinds 0 and 1 restart the overlay's auto-hide timer on every
 * scroll, and any other kind drives the spinner held in target.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int kind;
    public final Object target;

    public ScrollChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (this.kind) {
            case 0:
                ((VolumePanelOverlay) this.target).resetAutoHideTimer();
                return;
            case 1:
                ((VolumePanelOverlay) this.target).resetAutoHideTimer();
                return;
            default: {
                // static read that initializes the activity class
                int stateCode = PreferencesSettingsActivity.defaultValue;
                PowerSpinnerView spinnerView = ((PanelViewHolder) this.target).visibilityTimeSpinner;
                // Nothing runs unless the spinner is showing. For example, with an interval of 200, a scroll 150
                // ms after the last run is dropped and the timestamp stays unchanged.
                spinnerView.dismiss();
                return;
            }
        }
    }
}
