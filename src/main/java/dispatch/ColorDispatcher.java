/*
 * Listeners are called in the order they were added. The two flags given to dispatch are passed on
 * unchanged, and the dispatcher itself reads neither of them.
 */
package dispatch;

import java.util.ArrayList;
import java.util.List;

import colorpicker.ColorChangeListener;

/**
 * Keeps the listeners of one picker piece and hands each emitted colour to all of them. color is
 * the last colour emitted (0 before the first).
 */
public final class ColorDispatcher {
    /**
     * The id the one caller passes (1). It does not change what the dispatcher does.
     */
    public final int kind;
    public final List<ColorChangeListener> listeners = new ArrayList<>();
    public int color;

    public ColorDispatcher(int kind) {
        this.kind = kind;
    }

    public void addListener(ColorChangeListener listener) {
        // Null and duplicate registrations are ignored, so a listener added twice is still called
        // only once per dispatch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ColorChangeListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    public void dispatch(int color, boolean fromUser, boolean shouldPropagate) {
        // Stored before any listener runs, so a listener that reads color sees the new value.
        this.color = color;
        // A copy, so a listener may add or remove listeners while it is called.
        for (ColorChangeListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(color, fromUser, shouldPropagate);
        }
    }
}
