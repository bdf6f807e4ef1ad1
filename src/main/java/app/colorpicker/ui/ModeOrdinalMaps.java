package app.colorpicker.ui;

import util.ModeIndexConverter;

public abstract class ModeOrdinalMaps {
    public static final int[] modeMapping;
    public static final int[] alignMapping;

    // Maps enum ordinals to the case labels used in switch statements
    static {
        // Array lengths come from ModeIndexConverter.values(3) and values(2). Any entry not assigned stays 0, which
        // matches no case label.
        int[] modes = new int[ModeIndexConverter.values(3).length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        modeMapping = modes;
        int[] aligns = new int[ModeIndexConverter.values(2).length];
        try {
            aligns[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            aligns[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        alignMapping = aligns;
    }
}
