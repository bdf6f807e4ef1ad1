/*
 * Holds two fixed int arrays as public static fields for other code to read; nothing here changes
 * them.
 */
package app.colorpicker.ui;

// Styleable attribute id arrays
public abstract class StyleAttributes {
    public static final int[] styleAttributes = {2130969017, 2130969018, 2130969019, 2130969029, 2130969110,
            2130969111, 2130969305, 2130969656};
    public static final int[] paletteAttributes = {2130969237, 2130969238, 2130969443, 2130969734, 2130969836};
}
