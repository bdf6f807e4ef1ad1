/*
 * Turns an integer-coded enum parameter of 0 into Kotlin's usual null-parameter failure, naming
 * the parameter; other values pass unchecked.
 */
package t0;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline helper: Kotlin's parameter null check for an unboxed enum (0 stands for null).
 */
public final class AnimatorSetFactory {
    private AnimatorSetFactory() {
    }

    public static void requireValid(int value, String paramName) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
