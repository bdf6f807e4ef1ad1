/*
 * Handles touches for three screens, chosen by kind. Kind 0 consumes every event and may hide the
 * volume overlay on a press. Kind 1 grows a style preview bar while it is pressed, and kind 2 does
 * the same for a preview view with a smaller scale. The press effect animates scaleX and scaleY
 * together for 300 ms on ACTION_DOWN and back to 1.0 on ACTION_UP. It then forwards the event to
 * the view's own onTouchEvent.
 */
package overlay;

import anim.AnimatorUtils;
import kotlin.jvm.internal.Intrinsics;
import app.volume.panel.VolumeController;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;

/**
 * Touch handler chosen by kind. Kind 0 dismisses the overlay, and kinds 1 and 2 give the
 * activity's animatedView a press-scale effect. Other kinds
 * (library touch handlers that R8 merged in) are removed.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch; target must be of the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public ScaleTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Only ACTION_DOWN can hide, but the true below consumes every event, so nothing
                // behind the view receives touches.
                if (motionEvent.getAction() == 0) {
                    VolumePanelOverlay volumePanelOverlay = (VolumePanelOverlay) this.target;
                    VolumeController volumePanelAdapter = volumePanelOverlay.panelAdapter;
                    // Hide rule: with an adapter, only when it is not destroyed and isShowing is
                    // false; without one, always.
                    if (volumePanelAdapter != null) {
                        if (!volumePanelAdapter.isDestroyed && !volumePanelOverlay.isShowing) {
                            volumePanelOverlay.animateHide();
                        }
                    } else {
                        volumePanelOverlay.animateHide();
                    }
                }
                return true;
            case 1: {
                // static read that initializes the activity class
                int stateCode = CustomizeStylesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                // Actions used: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE; other actions
                // only reach onTouchEvent.
                int action = motionEvent.getAction();
                CustomizeStylesActivity customizeStylesActivity = (CustomizeStylesActivity) this.target;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // During a move, the parent is kept from intercepting, so a scrolling
                            // container does not take over the gesture.
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // ofFloat with a single value animates from the current scale, so a
                        // release during the grow animation shrinks back from wherever it reached,
                        // for example from 1.04 to 1.0.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(customizeStylesActivity.getBinding().verticalBarPreview, "scaleX", 1.0f);
                        Intrinsics.checkNotNullExpressionValue(scaleX, "ofFloat(...)");
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(customizeStylesActivity.getBinding().verticalBarPreview, "scaleY", 1.0f);
                        Intrinsics.checkNotNullExpressionValue(scaleY, "ofFloat(...)");
                        scaleX.setDuration(300L);
                        // scaleY passes through AnimatorUtils.withDuration, which yields the
                        // AnimatorSet; play(scaleX).with(scaleY) then starts both axes together.
                        AnimatorSet animatorSet = AnimatorUtils.withDuration(scaleY, 300L);
                        animatorSet.play(scaleX).with(scaleY);
                        animatorSet.start();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Records on the activity that the preview was pressed; only the press branch
                    // sets it here.
                    customizeStylesActivity.touchStarted = true;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Grows the bar to 107 percent on both axes.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(customizeStylesActivity.getBinding().verticalBarPreview, "scaleX", 1.07f);
                    Intrinsics.checkNotNullExpressionValue(scaleX, "ofFloat(...)");
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(customizeStylesActivity.getBinding().verticalBarPreview, "scaleY", 1.07f);
                    Intrinsics.checkNotNullExpressionValue(scaleY, "ofFloat(...)");
                    scaleX.setDuration(300L);
                    AnimatorSet animatorSet = AnimatorUtils.withDuration(scaleY, 300L);
                    animatorSet.play(scaleX).with(scaleY);
                    animatorSet.start();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Passing the event on keeps the view's own handling, such as click detection,
                // while returning true keeps the gesture with this view.
                view.onTouchEvent(motionEvent);
                return true;
            }
            // Same press effect as kind 1, applied to the preview's animatedView, without setting
            // touchStarted.
            case 2: {
                // static read that initializes the activity class
                int stateCode = PreviewApplyActivity.stateCode;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                int action = motionEvent.getAction();
                PreviewApplyActivity previewApplyActivity = (PreviewApplyActivity) this.target;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(previewApplyActivity.getBinding().animatedView, "scaleX", 1.0f);
                        Intrinsics.checkNotNullExpressionValue(scaleX, "ofFloat(...)");
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(previewApplyActivity.getBinding().animatedView, "scaleY", 1.0f);
                        Intrinsics.checkNotNullExpressionValue(scaleY, "ofFloat(...)");
                        scaleX.setDuration(300L);
                        AnimatorSet animatorSet = AnimatorUtils.withDuration(scaleY, 300L);
                        animatorSet.play(scaleX).with(scaleY);
                        animatorSet.start();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Interception is blocked both before and after starting the animation; both
                    // calls set the same flag.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // A smaller scale, 103 percent, is used here.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(previewApplyActivity.getBinding().animatedView, "scaleX", 1.03f);
                    Intrinsics.checkNotNullExpressionValue(scaleX, "ofFloat(...)");
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(previewApplyActivity.getBinding().animatedView, "scaleY", 1.03f);
                    Intrinsics.checkNotNullExpressionValue(scaleY, "ofFloat(...)");
                    scaleX.setDuration(300L);
                    AnimatorSet animatorSet = AnimatorUtils.withDuration(scaleY, 300L);
                    animatorSet.play(scaleX).with(scaleY);
                    animatorSet.start();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                view.onTouchEvent(motionEvent);
                // Returns true for every action, so this listener owns the whole gesture.
                return true;
            }
        }
        // Kinds 3 and above were library touch handlers merged in here; they are removed.
        return false;
    }
}
