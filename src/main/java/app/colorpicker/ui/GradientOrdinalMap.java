/*
 * Fills two static int tables once, at class load: typeOrdinals holds 1, 2, 3 and modeOrdinals
 * holds 1, 2. Each table is sized by the length of the array that ModeIndexConverter.values
 * returns for 3 and for 2.
 */
package app.colorpicker.ui;

import util.ModeIndexConverter;

// Maps enum ordinals to branch indices for switches over the gradient enums.
public abstract class GradientOrdinalMap {
    public static final int[] typeOrdinals;
    public static final int[] modeOrdinals;

    static {
        // That array must have at least three entries for 3 and two for 2. The catch blocks only
        // absorb NoSuchFieldError, so writing past the end would fail class initialization.
        int[] ordinals = new int[ModeIndexConverter.values(3).length];

        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        typeOrdinals = ordinals;
        ordinals = new int[ModeIndexConverter.values(2).length];

        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        modeOrdinals = ordinals;
    }
}
