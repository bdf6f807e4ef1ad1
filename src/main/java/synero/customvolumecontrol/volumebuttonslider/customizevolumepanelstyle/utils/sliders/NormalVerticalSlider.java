/*
 * Turns an AppCompatSeekBar into a vertical slider. onMeasure and onSizeChanged swap width and
 * height, and onDraw rotates the canvas so the normal horizontal drawing runs from bottom to top.
 * Touches map the Y position to progress, with the top as maximum and the bottom as 0. The
 * listener is kept here instead of in the superclass, so every callback comes from updateProgress
 * and onTouchEvent.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.ranges.RangesKt;

public final class NormalVerticalSlider extends AppCompatSeekBar {
    /**
     * setOnSeekBarChangeListener stores the listener here without calling super, so the base
     * SeekBar never fires it.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    public NormalVerticalSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Notifies the listener and redraws only when the value really changes; the swapped size is
     * applied again on every call.
     */
    public final void updateProgress(int progress, boolean fromUser) {
        if (progress != getProgress()) {
            super.setProgress(progress);
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress, fromUser);
            }
            invalidate();
        }
        // re-apply the swapped size so the rotated bar is laid out again
        super.onSizeChanged(
            getHeight(),
            getWidth(),
            0, 0
        );
    }

    @Override
    public final void onDraw(Canvas c) {
        // rotate canvas
        c.save();
        // After the -90° rotation the x axis points up; translating by -height moves the origin to
        // the bottom-left, so the bar spans the view's height.
        c.rotate(-90f);
        c.translate(-((float) getHeight()), 0f);
        super.onDraw(c);
        c.restore();
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // switch width and height of measure spec
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measured a horizontal bar, so the measured sizes are swapped back to
        // stand it upright.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // The top maps to max and the bottom to 0. With height 400, max 100 and y = 100: 100 -
        // 100*100/400 = 75. The result is clamped to 0..100, whatever getMax returns, so touches
        // outside the view stop at the ends.
        int progress =
            RangesKt.coerceIn(getMax() - (int) (event.getY() * getMax() / getHeight()), 0, 100);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateProgress(progress, true);
                if (seekBarListener != null) {
                    seekBarListener.onStartTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                updateProgress(progress, true);
                break;

            case MotionEvent.ACTION_UP:
                updateProgress(progress, true);
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(this);
                }
                break;

            // A cancelled gesture ends tracking without changing progress.
            case MotionEvent.ACTION_CANCEL:
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(this);
                }
                break;
        }
        // Returning true for every action keeps the following events of the gesture coming to this
        // view.
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        this.seekBarListener = l;
    }

    @Override
    public void setProgress(int progress) {
        // Only the upper bound is clamped here; the change is reported with fromUser false.
        updateProgress(RangesKt.coerceAtMost(progress, 100), false);
    }
}
