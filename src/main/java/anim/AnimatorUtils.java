/*
 * A stateless helper with the same body as AnimatorSetFactory.withDuration: it sets the animator's
 * duration and returns a new empty AnimatorSet.
 */
package anim;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/**
 * R8 outline helper: an animator's duration followed by a new AnimatorSet.
 */
public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    public static AnimatorSet withDuration(ValueAnimator animator, long duration) {
        animator.setDuration(duration);
        return new AnimatorSet();
    }
}
