/*
 * Measures a highlighted anchor once its layout is known and starts the pulse effect on it. The
 * only handled kind, 0, copies the anchor's screen bounds into the view's highlight rectangle and
 * plays a one-shot PulseAnimation on the anchor. It then sets the view's padded bounds for
 * orientation and system bars, chooses whether the pulse sits below or above the anchor, and
 * animates toward it. Any other kind does nothing.
 */
package app.popup;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import overlay.AnimatorChainListener;

/**
 * Global-layout listener whose kind picks the branch; target must have the type that branch casts
 * to, or the cast throws ClassCastException.
 */
public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which kind of target this listener handles.
    public final int kind;
    /**
     * Only the kind 0 branch uses this, casting it to PulseHighlightView.
     */
    public final Object target;

    public LayoutCallback(Object obj, int i8) {
        this.kind = i8;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        Object obj = this.target;
        switch (kind) {
            case 0: {
                PulseHighlightView pulseHighlightView = (PulseHighlightView) obj;
                // The listener is removed first so this setup runs on one layout pass only;
                // otherwise every later layout would rebuild and restart the animations.
                pulseHighlightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                ConstraintLayout anchorLayout = pulseHighlightView.anchorLayout;
                // anchorLayout must be assigned before layout, or checkNotNull throws
                // NullPointerException.
                Intrinsics.checkNotNull(anchorLayout);
                anchorLayout.getLocationOnScreen(location);
                int left = location[0];
                float top = location[1];
                float right = anchorLayout.getWidth() + left;
                int y = location[1];
                // These are screen coordinates: an anchor at (40, 300) sized 200x80 gives
                // RectF(40, 300, 240, 380).
                pulseHighlightView.highlightRect = new RectF(left, top, right, anchorLayout.getHeight() + y);
                PulseAnimation pulseAnimation = new PulseAnimation(anchorLayout);
                pulseHighlightView.setPulseAnimation(pulseAnimation);
                Animation pulseAnimation2 = pulseHighlightView.getPulseAnimation();
                if (pulseAnimation2 != null) {
                    // A repeat count of 0 plays the pulse once; mode 1 is Animation.RESTART, and
                    // the run lasts 1200 ms.
                    pulseAnimation2.setRepeatCount(0);
                }
                Animation pulseAnimation3 = pulseHighlightView.getPulseAnimation();
                if (pulseAnimation3 != null) {
                    pulseAnimation3.setRepeatMode(1);
                }
                Animation pulseAnimation4 = pulseHighlightView.getPulseAnimation();
                if (pulseAnimation4 != null) {
                    pulseAnimation4.setDuration(1200L);
                }
                anchorLayout.startAnimation(pulseHighlightView.getPulseAnimation());
                // Orientation 1 is portrait; in any other orientation the highlight shifts left by
                // the status bar height.
                if (pulseHighlightView.getResources().getConfiguration().orientation != 1) {
                    RectF rectF = pulseHighlightView.highlightRect;
                    Intrinsics.checkNotNull(rectF);
                    rectF.offset(-pulseHighlightView.getStatusBarHeight(), 0.0f);
                }
                int paddingLeft = pulseHighlightView.getPaddingLeft();
                int paddingTop = pulseHighlightView.getPaddingTop();
                int width = pulseHighlightView.getWidth() - pulseHighlightView.getPaddingRight();
                int height = pulseHighlightView.getHeight() - pulseHighlightView.getPaddingBottom();
                Rect rect = pulseHighlightView.bounds;
                // Bounds is the content area inside the padding: a 1080x1920 view with 16 px
                // padding gives (16, 16, 1064, 1904).
                rect.set(paddingLeft, paddingTop, width, height);
                // The navigation bar size is subtracted horizontally outside portrait and
                // vertically in portrait.
                if (pulseHighlightView.getResources().getConfiguration().orientation != 1) {
                    rect.offset(-pulseHighlightView.getNavigationBarSize(), 0);
                } else {
                    rect.offset(0, -pulseHighlightView.getNavigationBarSize());
                }
                RectF highlight = pulseHighlightView.highlightRect;
                Intrinsics.checkNotNull(highlight);
                // An anchor in the upper half gets the pulse below it, otherwise above it.
                boolean inUpperHalf = highlight.top + pulseHighlightView.pulseRadius <= pulseHighlightView.getHeight() / 2.0f;
                pulseHighlightView.visible = inUpperHalf;
                // In the lower case the stored cornerRadius is negated, so adding it below moves
                // away from the anchor's top edge instead of its bottom edge.
                pulseHighlightView.cornerRadius = (int) (inUpperHalf ? pulseHighlightView.cornerRadius : -pulseHighlightView.cornerRadius);
                float edge;
                if (inUpperHalf) {
                    RectF highlightRect = pulseHighlightView.highlightRect;
                    Intrinsics.checkNotNull(highlightRect);
                    edge = highlightRect.bottom;
                } else {
                    RectF highlightRect = pulseHighlightView.highlightRect;
                    Intrinsics.checkNotNull(highlightRect);
                    edge = highlightRect.top;
                }
                float cornerRadius = pulseHighlightView.cornerRadius;
                // The pulse target is the nearer anchor edge pushed outward by cornerRadius:
                // bottom 380 with radius 20 gives 400, and top 300 with radius -20 gives 280.
                pulseHighlightView.pulseProgress = edge + cornerRadius;
                // The two sign flips cancel, so with an original cornerRadius of 20 and a
                // pulseRadius of 50 the result is 30 in either case.
                pulseHighlightView.borderWidth = 0 + pulseHighlightView.pulseRadius + (pulseHighlightView.visible ? -cornerRadius : cornerRadius);
                // Animations start only while pulsing is false. The progress animator runs from
                // borderWidth to pulseProgress over 700 ms. The padding animator, which gets no
                // duration here, is passed to AnimatorChainListener with kind 2.
                if (!pulseHighlightView.pulsing) {
                    ValueAnimator paddingAnimator = ValueAnimator.ofFloat(0.0f, pulseHighlightView.padding);
                    paddingAnimator.addUpdateListener(new PulseUpdateListener(pulseHighlightView, paddingAnimator, 0));
                    ValueAnimator progressAnimator = ValueAnimator.ofFloat(pulseHighlightView.borderWidth, pulseHighlightView.pulseProgress);
                    progressAnimator.addUpdateListener(new PulseUpdateListener(pulseHighlightView, progressAnimator, 1));
                    progressAnimator.setDuration(700L);
                    progressAnimator.start();
                    progressAnimator.addListener(new AnimatorChainListener(2, paddingAnimator, pulseHighlightView));
                    return;
                }
                return;
            }
        }
    }
}
