/*
 * Animates a ConstraintLayout by scaling it equally in x and y along one sine period per run, so
 * the view grows, shrinks and ends at its normal size.
 */
package app.popup;

import kotlin.jvm.internal.Intrinsics;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PulseAnimation extends Animation {
    public final ConstraintLayout view;

    public PulseAnimation(ConstraintLayout constraintLayout) {
        super();
        // A null layout throws NullPointerException, reported under the name mView.
        Intrinsics.checkNotNullParameter(constraintLayout, "mView");
        this.view = constraintLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // One full sine period scaling the view by up to 5% either way.
        float sin = ((float) Math.sin(3.141592653589793d * interpolatedTime * 2)) * 0.05f;
        ConstraintLayout constraintLayout = this.view;
        // At interpolatedTime 0.25 the scale is 1.05, at 0.75 it is 0.95, and at 0 or 1 it is 1.
        float scale = 1 + sin;
        constraintLayout.setScaleX(scale);
        constraintLayout.setScaleY(scale);
    }
}
