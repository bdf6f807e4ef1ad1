/*
 * Waits half a second after an animation ends, then runs a SliderPostRunnable built from the
 * stored position and slider.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import app.volume.SliderPostRunnable;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

public final class SliderAnimationListener extends AnimatorListenerAdapter {
    public final int position;
    public final NormalVerticalSlider slider;

    public SliderAnimationListener(int i, NormalVerticalSlider normalVerticalSlider) {
        this.position = i;
        this.slider = normalVerticalSlider;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The no-argument Handler uses the looper of the thread running this callback. Each end of
        // an animation schedules its own run 500 ms later.
        new Handler().postDelayed(new SliderPostRunnable(this.position, this.slider), 500L);
    }
}
