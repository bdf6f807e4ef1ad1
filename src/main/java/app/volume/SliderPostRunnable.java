/*
 * A runnable posted from the splash screen whose target is either a slider, for kind 0, or the
 * SplashActivity, for any other kind. The slider constructor always sets kind 0; the activity
 * constructor takes the kind from its caller. run casts target according to kind, so the kind and
 * target type must match.
 */
package app.volume;

import java.text.MessageFormat;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

/**
 * Runnable posted by the splash animations; kind picks the job. Kind 0 (built from a slider) runs
 * the slider's random animation again with value as its maximum, so the three splash bars keep
 * moving. Kind 1 (built from the activity) shows value, a step of the 200-step progress bar, as the
 * percent text, the same text the progress ticker writes.
 */
public final class SliderPostRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public SliderPostRunnable(int value, NormalVerticalSlider slider) {
        this.value = value;
        this.kind = 0;
        this.target = slider;
    }

    public SliderPostRunnable(int value, int kind, SplashActivity activity) {
        this.value = value;
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A static helper on the activity, given value as the animation's maximum.
                SplashActivity.animateSliderToRandom(this.value, (NormalVerticalSlider) this.target);
                return;
            default:
                ((SplashActivity) this.target).getBinding().progressText.setText(MessageFormat.format("{0}%", Integer.valueOf(this.value / 2)));
                return;
        }
    }
}
