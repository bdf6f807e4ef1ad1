/*
 * Gives a panel a press effect: on touch down it scales a target view up to 107% over 300 ms, and
 * on release it scales the same target back to 100%. The target is the holder's icon card when
 * variant is 0 and its panelLayout for any other variant. Every value of mode takes the same
 * steps. Each event is still passed on to the touched view's own onTouchEvent, so clicks and drags
 * keep working under the animation.
 */
package app.volume.panel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import anim.AnimatorSetFactory;

public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * Selects one of three branches in onTouch: 0, 1 or any other value.
     */
    public final int mode;
    /**
     * 0 animates the icon card; any other value animates panelLayout.
     */
    public final int variant;
    /**
     * Source of the views to animate, read again on every touch rather than captured once, so
     * views assigned to the holder later are still picked up.
     */
    public final PanelViewHolder2 panel;

    /**
     * Parameter order differs from field order: variant comes first and mode last.
     */
    public ScaleTouchListener(int variant, PanelViewHolder2 panel, int mode) {
        this.mode = mode;
        this.variant = variant;
        this.panel = panel;
    }

    // Grows the icon card (variant 0) or the whole panel while pressed and shrinks it back on release.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        PanelViewHolder2 panel = this.panel;
        int variant = this.variant;
        // In MotionEvent, action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other
        // action, such as cancel, starts no animation and is only forwarded.
        switch (this.mode) {
            case 0:
                switch (event.getAction()) {
                    // Press: both axes go to 1.07 about the view's pivot, so a 200 px wide card
                    // grows to about 214 px.
                    case 0: {
                        ObjectAnimator scaleX;
                        ObjectAnimator scaleY;
                        if (variant == 0) {
                            scaleX = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleX", 1.07f);
                            scaleY = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleY", 1.07f);
                        } else {
                            scaleX = ObjectAnimator.ofFloat(panel.panelLayout, "scaleX", 1.07f);
                            scaleY = ObjectAnimator.ofFloat(panel.panelLayout, "scaleY", 1.07f);
                        }
                        // scaleX gets its 300 ms here, while scaleY is handed with the same 300 to
                        // AnimatorSetFactory.withDuration, which returns the set that will run
                        // both.
                        scaleX.setDuration(300L);
                        AnimatorSet set = AnimatorSetFactory.withDuration(scaleY, 300L);
                        // Linking the two with play(...).with(...) starts both axes together, so
                        // the view grows evenly instead of stretching one way first.
                        set.play(scaleX).with(scaleY);
                        set.start();
                        // Asks the parent, such as the RecyclerView, not to intercept the rest of
                        // the gesture, so a slight drift cannot turn the press into a scroll and
                        // skip the release animation.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    // Release: a one-value ObjectAnimator starts from the current scale, so a
                    // quick tap that lifts mid-grow still ends at normal size.
                    case 1: {
                        ObjectAnimator scaleX;
                        ObjectAnimator scaleY;
                        if (variant == 0) {
                            scaleX = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleX", 1.0f);
                            scaleY = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleY", 1.0f);
                        } else {
                            scaleX = ObjectAnimator.ofFloat(panel.panelLayout, "scaleX", 1.0f);
                            scaleY = ObjectAnimator.ofFloat(panel.panelLayout, "scaleY", 1.0f);
                        }
                        scaleX.setDuration(300L);
                        AnimatorSet set = AnimatorSetFactory.withDuration(scaleY, 300L);
                        set.play(scaleX).with(scaleY);
                        set.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    // Moves change nothing on screen but renew the intercept request on every
                    // move.
                    case 2:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Forwarding after the switch lets the view run its normal handling, such as
                // clicks or slider drags, for every action, including ones the switch does not
                // handle.
                v.onTouchEvent(event);
                // Returning true claims the whole gesture, so the later events in it keep arriving
                // at this listener.
                return true;
            case 1:
                // Mode 1 repeats mode 0 step for step: grow on down, shrink on up, and keep the
                // parent from intercepting on moves.
                switch (event.getAction()) {
                    case 0: {
                        ObjectAnimator scaleX;
                        ObjectAnimator scaleY;
                        if (variant == 0) {
                            scaleX = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleX", 1.07f);
                            scaleY = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleY", 1.07f);
                        } else {
                            scaleX = ObjectAnimator.ofFloat(panel.panelLayout, "scaleX", 1.07f);
                            scaleY = ObjectAnimator.ofFloat(panel.panelLayout, "scaleY", 1.07f);
                        }
                        scaleX.setDuration(300L);
                        AnimatorSet set = AnimatorSetFactory.withDuration(scaleY, 300L);
                        set.play(scaleX).with(scaleY);
                        set.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 1: {
                        ObjectAnimator scaleX;
                        ObjectAnimator scaleY;
                        if (variant == 0) {
                            scaleX = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleX", 1.0f);
                            scaleY = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleY", 1.0f);
                        } else {
                            scaleX = ObjectAnimator.ofFloat(panel.panelLayout, "scaleX", 1.0f);
                            scaleY = ObjectAnimator.ofFloat(panel.panelLayout, "scaleY", 1.0f);
                        }
                        scaleX.setDuration(300L);
                        AnimatorSet set = AnimatorSetFactory.withDuration(scaleY, 300L);
                        set.play(scaleX).with(scaleY);
                        set.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 2:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            default:
                // Any other mode runs the same press and release sequence.
                switch (event.getAction()) {
                    case 0: {
                        ObjectAnimator scaleX;
                        ObjectAnimator scaleY;
                        if (variant == 0) {
                            scaleX = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleX", 1.07f);
                            scaleY = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleY", 1.07f);
                        } else {
                            scaleX = ObjectAnimator.ofFloat(panel.panelLayout, "scaleX", 1.07f);
                            scaleY = ObjectAnimator.ofFloat(panel.panelLayout, "scaleY", 1.07f);
                        }
                        scaleX.setDuration(300L);
                        AnimatorSet set = AnimatorSetFactory.withDuration(scaleY, 300L);
                        set.play(scaleX).with(scaleY);
                        set.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 1: {
                        ObjectAnimator scaleX;
                        ObjectAnimator scaleY;
                        if (variant == 0) {
                            scaleX = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleX", 1.0f);
                            scaleY = ObjectAnimator.ofFloat(panel.getIconCard(), "scaleY", 1.0f);
                        } else {
                            scaleX = ObjectAnimator.ofFloat(panel.panelLayout, "scaleX", 1.0f);
                            scaleY = ObjectAnimator.ofFloat(panel.panelLayout, "scaleY", 1.0f);
                        }
                        scaleX.setDuration(300L);
                        AnimatorSet set = AnimatorSetFactory.withDuration(scaleY, 300L);
                        set.play(scaleX).with(scaleY);
                        set.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 2:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                v.onTouchEvent(event);
                return true;
        }
    }
}
