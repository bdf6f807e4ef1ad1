/*
 * Maps integer-coded enum values to ordinals and builds the full list of codes, rejecting 0 as
 * null.
 */
package util;

/**
 * R8 enum-unboxing helpers: an unboxed enum is its ordinal + 1, and 0 stands for null.
 */
public final class ModeIndexConverter {
    private ModeIndexConverter() {
    }

    /** The ordinal of an unboxed enum; 0 (null) throws. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The unboxed values of an enum with the given number of constants: 1..count. */
    public static int[] values(int count) {
        // A count of 3 gives {1, 2, 3} and 0 gives an empty array; a negative count throws
        // NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
