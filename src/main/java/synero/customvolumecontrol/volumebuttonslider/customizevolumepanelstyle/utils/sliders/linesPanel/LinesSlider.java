/*
 * A SeekBar subclass that keeps the base class's progress and max but replaces its drawing and
 * touch handling. onDraw lays out numOfLines bars from bottom to top and lights as many as the
 * progress share rounds to. onTouchEvent turns the finger's height into a level. Subclasses
 * reshape the bars only through the protected hooks for gap, bar height, corner and animator kind.
 * Only one ValueAnimator at a time moves the level toward initialProgress, and a drag or detaching
 * from the window cancels it.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ui.callbacks.SliderAnimatorListener;
import app.volume.listeners.LevelListener;

/**
 * Upright slider drawn as a stack of numOfLines bars, thin at the bottom and thick at the top
 * (panel style 26). The level runs from 0 at the bottom to max at the top, like
 * NormalVerticalSlider; the bars up to the level take selectedColorLines and the rest
 * unselectedColorLines. Only a drag reports a level to the listener; levels set in code do not.
 */
public class LinesSlider extends AppCompatSeekBar {
    /**
     * Length of the move to initialProgress, in milliseconds.
     */
    public static final long ANIMATION_DURATION = 300L;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private LevelListener levelListener;
    private ValueAnimator animator;
    private int numOfLines = 15;
    private int initialProgress;
    private int selectedColorLines = Color.WHITE;
    /**
     * Translucent white, with alpha 70 out of 255.
     */
    private int unselectedColorLines = Color.argb(70, 255, 255, 255);

    public LinesSlider(Context context) {
        super(context);
    }

    public LinesSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final int getNumOfLines() {
        return numOfLines;
    }

    public final void setNumOfLines(int numOfLines) {
        // Values below 1 become 1, so onDraw never divides the height by zero lines.
        this.numOfLines = Math.max(numOfLines, 1);
        invalidate();
    }

    public final int getSelectedColorLines() {
        return selectedColorLines;
    }

    public final void setSelectedColorLines(int color) {
        this.selectedColorLines = color;
        invalidate();
    }

    public final int getUnselectedColorLines() {
        return unselectedColorLines;
    }

    public final void setUnselectedColorLines(int color) {
        this.unselectedColorLines = color;
        invalidate();
    }

    public final int getInitialProgress() {
        return initialProgress;
    }

    /**
     * The level the slider moves to when a row is shown: the bars animate from the current level
     * to this one (SliderAnimatorListener kind 5 sets the volume on each frame).
     */
    public final void setInitialProgress(int initialProgress) {
        this.initialProgress = initialProgress;
        // Cancelling first means two quick calls never leave two animators writing the level. The
        // new animation starts from wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current progress; a move from 4 to 10, for example, passes through the
        // levels in between over 300 ms.
        ValueAnimator anim = ValueAnimator.ofInt(getProgress(), initialProgress);
        anim.setDuration(ANIMATION_DURATION);
        // The listener kind comes from animatorKind, so a subclass picks its own listener without
        // overriding this method.
        anim.addUpdateListener(new SliderAnimatorListener(this, animatorKind()));
        animator = anim;
        anim.start();
    }

    /**
     * The current level, read back as the progress.
     */
    public final int getVolume() {
        // Same value as getProgress, so it also reflects the frames of a running animation.
        return getProgress();
    }

    /**
     * Sets the level at once, with no animation and no listener call.
     */
    public final void setVolume(int volume) {
        // Goes through the overridden setProgress, which redraws, and never through the touch
        // path, so the level listener is not told.
        setProgress(volume);
    }

    public final void setOnLevelChangeListener(LevelListener listener) {
        this.levelListener = listener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Every progress change, whether from code, touch or an animation frame, redraws the bars
        // here.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int count = numOfLines;
        // Padding is removed on both axes, so the bars fill only the content area.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view that is not laid out yet, or whose padding exceeds its size, draws nothing.
        if (count <= 0 || w <= 0f || h <= 0f) {
            return;
        }
        // Every bar has a slot of the same height, less a gap between bars.
        float slot = h / count;
        float gap = slot * gapShare();
        // Rounding picks the lit count. Progress 7 of max 15 with 15 lines lights 7 bars. Progress
        // 1 of max 100 gives 0.15, which rounds to 0, so no bar lights. A max of 0 lights none
        // instead of dividing by zero.
        int lit = getMax() > 0 ? Math.round((float) getProgress() / getMax() * count) : 0;
        for (int i = 0; i < count; i++) {
            // The hook gets the room left in the slot once the gap is taken off. With slot 20 and
            // gap 5 that room is 15, so the base hook makes bar 0 5 pixels high and bar 14 15
            // pixels high.
            float thickness = barHeight(slot - gap, i, count);
            // Bar i sits in slot i counted from the bottom, with half the gap below it. With a
            // content height of 300 and 15 lines, bar 0's bottom is 2.5 pixels above the content's
            // bottom edge.
            float bottom = getPaddingTop() + h - i * slot - gap / 2f;
            // Each bar spans the full content width; only its height varies.
            lineRect.set(getPaddingLeft(), bottom - thickness, getPaddingLeft() + w, bottom);
            linePaint.setColor(i < lit ? selectedColorLines : unselectedColorLines);
            float corner = barCorner(slot - gap, thickness);
            canvas.drawRoundRect(lineRect, corner, corner, linePaint);
        }
    }

    /** The SliderAnimatorListener kind that moves this slider to its initial level. */
    protected int animatorKind() {
        return 5;
    }

    /** The gap between bars, as a share of a bar's slot. */
    protected float gapShare() {
        return 0.25f;
    }

    /** A bar fills more of its room the higher it sits: a third at the bottom, all of it at the top. */
    protected float barHeight(float room, int index, int count) {
        // With a count of 1 the single bar fills its room, which also avoids dividing by count -
        // 1.
        return room * (count == 1 ? 1f : 1f / 3f + (2f / 3f) * index / (count - 1));
    }

    /** Bars have fully rounded ends. */
    protected float barCorner(float room, float height) {
        return height / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled sliders leave the touch unconsumed.
        if (!isEnabled()) {
            return false;
        }
        // The content height, used to map the touch onto the level.
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (h <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                ViewParent parent = getParent();
                if (parent != null) {
                    // While the finger is down, a parent such as a scrolling list may not take
                    // over the gesture; on up it may intercept again.
                    parent.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                }
                // The top maps to max and the bottom to 0.
                int level = Math.round((h - (event.getY() - getPaddingTop())) / h * getMax());
                // Touches above or below the content area clamp to max or 0.
                level = Math.max(0, Math.min(level, getMax()));
                // An unchanged level causes no redraw, no cancel and no listener call, so a finger
                // held still sends nothing.
                if (level != getProgress()) {
                    if (animator != null) {
                        // A drag overrides any animation still running toward initialProgress.
                        animator.cancel();
                    }
                    setProgress(level);
                    if (levelListener != null) {
                        levelListener.onLevelChanged(level);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Returns true for every action once the slider is enabled and sized, so it keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer sets the level of a view that is not shown.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
