/*
 * Callback that receives each emitted colour as an int, along with two flags that let the receiver
 * tell touch updates from final values.
 */
package colorpicker;

/**
 * Receives the colours that a picker piece (the wheel, a slider or the whole picker view) emits.
 * fromUser is true when a touch produced the colour; shouldPropagate is false while a drag is
 * still running on a view that reports only on release.
 */
public interface ColorChangeListener {
    void onColorChanged(int color, boolean fromUser, boolean shouldPropagate);
}
