package app.billing;

import runtime.LongHolder;

import functions.ZeroArgFunction;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    public final LongHolder lastClickTime;
    public final long interval;
    public final ZeroArgFunction action;

    public ThrottledClickListener(LongHolder lastClick, long interval, ZeroArgFunction action) {
        this.lastClickTime = lastClick;
        this.interval = interval;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        LongHolder lastClick = this.lastClickTime;
        // Clicks arriving within interval ms of the last accepted click are ignored. A holder
        // passed to several listeners throttles them together.
        if (currentTimeMillis - lastClick.value < this.interval) {
            return;
        }
        // The time is recorded before the null check, so a click with a null view still restarts
        // the interval.
        lastClick.value = currentTimeMillis;
        if (view == null) {
            return;
        }
        this.action.invoke();
    }
}
