/*
 * Lets listeners subscribe to a colour source and read its current colour without waiting for a
 * change.
 */
package colorpicker;

/**
 * A picker piece that emits colours: listeners are added and removed, and getColor gives the last
 * colour emitted.
 */
public interface ColorObservable {
    void addListener(ColorChangeListener listener);

    void removeListener(ColorChangeListener listener);

    int getColor();
}
