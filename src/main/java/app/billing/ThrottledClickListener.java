package app.billing;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;

import android.view.View;

/**
 * A click listener that drops clicks arriving within interval milliseconds of the last accepted
 * click, and otherwise runs the action.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    /**
     * This is a shared holder, so listeners given the same ref throttle together.
     */
    public final Ref.LongRef lastClickTime;
    public final long interval;
    public final Function0 action;

    public ThrottledClickListener(Ref.LongRef lastClick, long interval, Function0 action) {
        this.lastClickTime = lastClick;
        this.interval = interval;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClickTime;
        // Example: with interval 500 and last click 1000, a click at 1300 is dropped (300 < 500).
        // A click at 1600 is accepted and stored.
        if (currentTimeMillis - lastClick.element < this.interval) {
            return;
        }
        // The timestamp is stored before the null check, so a null-view click restarts the window
        // but runs nothing.
        lastClick.element = currentTimeMillis;
        if (view == null) {
            return;
        }
        this.action.invoke();
    }
}
