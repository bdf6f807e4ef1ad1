/*
 * Moves the splash screen on when an animation ends, but only if the flag passed to the
 * constructor was true. The callback to run is picked by kind, and the one constructor shown sets
 * kind to 0. Under kind 0, a cancel goes to the adapter's default handling and leaves the flag as
 * it is. An end then calls navigateNext on the stored SplashActivity when the flag is set.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

/**
 * Shared end listener. kind 0 comes from the SplashActivity constructor. target holds the matching
 * object and is cast back by kind.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    /**
     * Picks the branch in both callbacks. Only 1 changes state on cancel, and only 0 acts on end.
     */
    public final int kind;
    public final Object target;
    /**
     * Under kind 0 this keeps its constructor value, because onAnimationCancel changes it only for
     * kind 1.
     */
    public boolean canceled;

    public AnimatorEndListener(boolean canceled, SplashActivity splashActivity) {
        this.kind = 0;
        this.canceled = canceled;
        this.target = splashActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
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
                // Navigation depends only on the flag. Any other kind skips this whole branch and
                // does nothing on end.
                if (this.canceled) {
                    int i = SplashActivity.DEFAULT_FLAG;
                    ((SplashActivity) obj).navigateNext();
                    return;
                }
                return;
        }
    }
}
