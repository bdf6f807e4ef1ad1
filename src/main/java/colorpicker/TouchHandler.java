/*
 * Maps a MotionEvent to a new value; fromTouch is a boxed Boolean and may be null.
 */
package colorpicker;

import android.view.MotionEvent;

/**
 * A picker piece that turns a touch into a new value. TouchThrottle calls it at most once per
 * frame while a finger moves.
 */
public interface TouchHandler {
    void updateFromTouch(MotionEvent event, Boolean fromTouch);
}
