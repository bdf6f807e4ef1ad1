/*
 * Checks the gradient arguments on construction, gradientColors for null and gradientType through
 * AnimatorSetFactory.requireValid, but keeps none of them.
 */
package app.colorpicker2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import t0.AnimatorSetFactory;

public final class GradientParams implements Serializable {
    public GradientParams(ArrayList gradientColors, int gradientType, int gradientPosition) {
        Intrinsics.checkNotNullParameter(gradientColors, "gradientColors");
        AnimatorSetFactory.requireValid(gradientType, "gradientType");
    }
}
