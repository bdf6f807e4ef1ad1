package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

/**
 * Shared end listener. kind 0 comes from the SplashActivity constructor and kind 1 from the y_2
 * constructor. target holds the matching object and is cast back by kind.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    /**
     * For kind 0 only the constructor sets this, and it decides whether navigateNext runs. For
     * kind 1 it records a cancel, so the end callback that follows is skipped.
     */
    public boolean canceled;

    public AnimatorEndListener(boolean canceled, SplashActivity splashActivity) {
        this.kind = 0;
        this.canceled = canceled;
        this.target = splashActivity;
    }

    public AnimatorEndListener(androidx.recyclerview.widget.y_2 y_2Var) {
        this.kind = 1;
        this.target = y_2Var;
        this.canceled = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                // Android calls onAnimationEnd after onAnimationCancel, so this flag turns that
                // next end callback into a no-op.
                this.canceled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                // Kind 0 navigates only if canceled was true when constructed, because nothing in
                // this class changes it for kind 0.
                if (this.canceled) {
                    int i = SplashActivity.DEFAULT_FLAG;
                    ((SplashActivity) obj).navigateNext();
                    return;
                }
                return;
            default:
                if (this.canceled) {
                    // Reset so that the next run of the animation is handled normally.
                    this.canceled = false;
                    return;
                }
                androidx.recyclerview.widget.y_2 y_2Var = (androidx.recyclerview.widget.y_2) obj;
                // The animated value must be a Float, or the cast throws. An end value of exactly
                // 0 sets A to 0 and calls k(0). Any other value sets A to 2 and invalidates s.
                if (((Float) y_2Var.z.getAnimatedValue()).floatValue() == 0.0f) {
                    y_2Var.A = 0;
                    y_2Var.k(0);
                    return;
                } else {
                    y_2Var.A = 2;
                    y_2Var.s.invalidate();
                    return;
                }
        }
    }
}
