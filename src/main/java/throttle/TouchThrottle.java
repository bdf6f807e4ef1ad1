/*
 * target is fixed at construction, while lastEventTime can change and starts at 0 until a handled
 * event sets it.
 */
package throttle;

/**
 * Lets a view handle a finger's down and move events at most once every 16 ms. target is the view
 * (also a colorpicker.TouchHandler) and lastEventTime the time of the last event it handled.
 */
public final class TouchThrottle {
    public final Object target;
    public long lastEventTime;

    public TouchThrottle(Object target) {
        this.target = target;
    }
}
