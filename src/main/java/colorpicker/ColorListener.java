/*
 * Single-method callback that hands over the final picked colour as an int.
 */
package colorpicker;

/**
 * Receives the colour chosen in the colour picker (ColorPickerConfig.colorListener), when the
 * picker sends its "ok" broadcast.
 */
public interface ColorListener {
    void onColorSelected(int color);
}
