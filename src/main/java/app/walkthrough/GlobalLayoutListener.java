/*
 * Hides the walkthrough's system bars again on each global layout of the view tree it is attached
 * to.
 */
package app.walkthrough;

import android.view.ViewTreeObserver;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

/**
 * Registered on the window's decor view whenever the walkthrough's focus changes: every layout pass
 * hides the system bars again, so they do not stay visible after the user swipes them in.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WalkThroughActivity activity;

    public GlobalLayoutListener(WalkThroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs once per layout pass for as long as the listener stays registered, not once per
        // registration.
        this.activity.hideSystemUi();
    }
}
