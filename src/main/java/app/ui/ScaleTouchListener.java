/*
 * Gives a touched panel a press effect: on finger down its target view scales to 1.07 on both
 * axes, and on finger up it scales back to 1.0, with both axes animated together in one
 * AnimatorSet. position chooses the target: holder.cardView for position 0 and
 * holder.containerLayout otherwise. kind chooses the timing, with 500 ms for kind 1 and 300 ms for
 * every other value. On down, up and move the listener asks the parent chain not to intercept the
 * gesture. It then lets the view run its own touch handling and reports the event as consumed.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import anim.AnimatorSetFactory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * The fields are final, so the target view test and the timing stay fixed for the listener's
 * lifetime.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: 1 gives 500 ms animations and an extra shrink on down, and
     * any other value gives the 300 ms behaviour.
     */
    public final int kind;
    /**
     * Only compared with 0: 0 targets holder.cardView, and any other value, including negatives,
     * targets holder.containerLayout.
     */
    public final int position;
    /**
     * Read on each touch, so whatever cardView and containerLayout it holds at that moment are the
     * views that get scaled.
     */
    public final PanelViewHolder holder;

    public ScaleTouchListener(int position, PanelViewHolder holder, int kind) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Action codes are MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
     * ACTION_MOVE. Any other action, such as ACTION_CANCEL (3), starts no animation and sends no
     * request to the parent, but is still passed to the view.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PanelViewHolder holder = this.holder;
        int position = this.position;
        switch (kind) {
            case 0: {
                // Only kind 0 checks that v and event are non-null, and Intrinsics throws if
                // either is null; the other kinds skip this check.
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                int action = event.getAction();
                // Tested as down first, then up, then move; for example, action 1 skips the outer
                // branch, fails action != 1 and runs the shrink.
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // During a move only the intercept request is repeated, so an ancestor
                            // such as a scrolling list does not take over the gesture mid-press.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ObjectAnimator shrinkY;
                        ObjectAnimator shrinkX;
                        // Scaling back to exactly 1.0 restores natural size whatever scale the
                        // grow animation had reached.
                        if (position == 0) {
                            shrinkX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.0f});
                        } else {
                            shrinkX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.0f});
                        }
                        // Only the X animator gets its duration set here; the Y animator and the
                        // same 300 ms go to AnimatorSetFactory.createSet, and the returned set
                        // then plays X with Y so both axes move together.
                        shrinkX.setDuration(300);
                        AnimatorSet shrinkSet = AnimatorSetFactory.createSet(shrinkY, 300);
                        shrinkSet.play(shrinkX).with(shrinkY);
                        shrinkSet.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    ObjectAnimator growY;
                    ObjectAnimator growX;
                    // Grows to 1.07, a 7% enlargement, on the same view the matching release
                    // shrinks, because both branches use the same position test.
                    if (position == 0) {
                        growX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.07f});
                    } else {
                        growX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.07f});
                    }
                    growX.setDuration(300);
                    AnimatorSet growSet = AnimatorSetFactory.createSet(growY, 300);
                    growSet.play(growX).with(growY);
                    growSet.start();
                    // Sent on down so the parent leaves the gesture to this view from its start.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Passing the event on keeps the view's own handling, such as pressed state and
                // click detection, and returning true marks the event consumed so the rest of the
                // gesture keeps arriving here.
                v.onTouchEvent(event);
                return true;
            }
            // Kind 1 uses 500 ms and differs on down: it starts a grow set, then at once a shrink
            // set on the same view and properties, and asks the parent not to intercept three
            // times in total.
            case 1: {
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ObjectAnimator shrinkY;
                        ObjectAnimator shrinkX;
                        if (position == 0) {
                            shrinkX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.0f});
                        } else {
                            shrinkX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.0f});
                        }
                        // This is the same shrink as kind 0, but at 500 ms; for example, a tap at
                        // position 3 animates holder.containerLayout scaleX and scaleY to 1.0 over
                        // 500 ms.
                        shrinkX.setDuration(500);
                        AnimatorSet shrinkSet = AnimatorSetFactory.createSet(shrinkY, 500);
                        shrinkSet.play(shrinkX).with(shrinkY);
                        shrinkSet.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    ObjectAnimator growY;
                    ObjectAnimator growX;
                    if (position == 0) {
                        growX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.07f});
                    } else {
                        growX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.07f});
                    }
                    growX.setDuration(500);
                    AnimatorSet growSet = AnimatorSetFactory.createSet(growY, 500);
                    growSet.play(growX).with(growY);
                    growSet.start();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // This second set targets the same scaleX and scaleY as the grow set started
                    // just above and runs for the same 500 ms.
                    ObjectAnimator shrinkY;
                    ObjectAnimator shrinkX;
                    if (position == 0) {
                        shrinkX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.0f});
                        shrinkY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.0f});
                    } else {
                        shrinkX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.0f});
                        shrinkY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.0f});
                    }
                    shrinkX.setDuration(500);
                    AnimatorSet shrinkSet = AnimatorSetFactory.createSet(shrinkY, 500);
                    shrinkSet.play(shrinkX).with(shrinkY);
                    shrinkSet.start();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                v.onTouchEvent(event);
                return true;
            }
            // Kind 2 repeats kind 0's 300 ms behaviour without the null checks on v and event.
            case 2: {
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ObjectAnimator shrinkY;
                        ObjectAnimator shrinkX;
                        if (position == 0) {
                            shrinkX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.0f});
                        } else {
                            shrinkX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.0f});
                        }
                        shrinkX.setDuration(300);
                        AnimatorSet shrinkSet = AnimatorSetFactory.createSet(shrinkY, 300);
                        shrinkSet.play(shrinkX).with(shrinkY);
                        shrinkSet.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    ObjectAnimator growY;
                    ObjectAnimator growX;
                    if (position == 0) {
                        growX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.07f});
                    } else {
                        growX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.07f});
                    }
                    growX.setDuration(300);
                    AnimatorSet growSet = AnimatorSetFactory.createSet(growY, 300);
                    growSet.play(growX).with(growY);
                    growSet.start();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                v.onTouchEvent(event);
                return true;
            }
            // Any kind other than 0, 1 or 2, including negatives, gets the same 300 ms behaviour
            // as kind 2.
            default: {
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ObjectAnimator shrinkY;
                        ObjectAnimator shrinkX;
                        if (position == 0) {
                            shrinkX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.0f});
                        } else {
                            shrinkX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.0f});
                            shrinkY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.0f});
                        }
                        shrinkX.setDuration(300);
                        AnimatorSet shrinkSet = AnimatorSetFactory.createSet(shrinkY, 300);
                        shrinkSet.play(shrinkX).with(shrinkY);
                        shrinkSet.start();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    ObjectAnimator growY;
                    ObjectAnimator growX;
                    if (position == 0) {
                        growX = ObjectAnimator.ofFloat(holder.cardView, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.cardView, "scaleY", new float[]{1.07f});
                    } else {
                        growX = ObjectAnimator.ofFloat(holder.containerLayout, "scaleX", new float[]{1.07f});
                        growY = ObjectAnimator.ofFloat(holder.containerLayout, "scaleY", new float[]{1.07f});
                    }
                    growX.setDuration(300);
                    AnimatorSet growSet = AnimatorSetFactory.createSet(growY, 300);
                    growSet.play(growX).with(growY);
                    growSet.start();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                v.onTouchEvent(event);
                return true;
            }
        }
    }
}
