/*
 * Small static helpers with no state of their own: two identical duration-then-new-set helpers, a
 * hex tint setter and an enum null guard, each acting only on its arguments.
 */
package anim;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline helpers: an animator's duration followed by a new AnimatorSet, a parsed colour tint,
 * and the null check of an unboxed enum parameter (0 stands for null).
 */
public final class AnimatorSetFactory {
    private AnimatorSetFactory() {
    }

    /** Sets the duration of the animator, then returns a new, empty AnimatorSet. */
    public static AnimatorSet createSet(ValueAnimator animator, long duration) {
        // Only the animator's duration changes; the returned set is empty and has no link to the
        // animator until the caller adds it.
        animator.setDuration(duration);
        return new AnimatorSet();
    }

    /** The same outline under its other name: sets the duration, then returns a new AnimatorSet. */
    public static AnimatorSet withDuration(ValueAnimator animator, long duration) {
        animator.setDuration(duration);
        return new AnimatorSet();
    }

    /** Tints the image with the colour parsed from "#RRGGBB". */
    public static void setTint(String hex, ImageView view) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        view.setImageTintList(ColorStateList.valueOf(Color.parseColor(hex)));
    }

    /** Kotlin's parameter null check for an unboxed enum. */
    public static void checkParameter(int value, String paramName) {
        // Only 0 triggers the check, which then always throws with paramName in its message; any
        // other value returns quietly.
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
