/*
 * Base view for a vertical slider that controls one component of a color. It keeps a base color
 * and a fraction from 0 to 1 for the thumb. A touch is clamped to the track and turned into a
 * fraction, and the subclass's resolveColor then turns it into a color, which the ColorDispatcher
 * sends to listeners. A color from outside enters through applyColor, which stores it, rebuilds
 * the fill shader with setGradientShader and recomputes the fraction with getFraction. thumbRadius
 * is set in onSizeChanged, so drawing and touch mapping give sensible positions only after the
 * first layout.
 */
package app.color;

import dispatch.ColorDispatcher;
import throttle.TouchThrottle;
import colorpicker.ColorChangeListener;
import colorpicker.ColorObservable;
import colorpicker.TouchHandler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

public abstract class ColorSlider extends View implements ColorObservable, TouchHandler {
    /**
     * This is 20% of the view width, set in onSizeChanged, and stays 0 before the first layout.
     */
    public float thumbRadius;
    /**
     * When this is true, move events only move the thumb, and listeners hear about the change on
     * ACTION_UP or from a programmatic applyColor.
     */
    public boolean onlyUpdateOnTouchUp;
    public final ColorDispatcher dispatcher;
    public final TouchThrottle touchThrottle;

    /**
     * Routes a ColorChangeListener callback into this slider's applyColor.
     */
    public final ForwardingListener dispatchListener;
    public ColorObservable colorObserver;

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint thumbPaint;
    public final Path trianglePath;

    /**
     * Starts as -1, which is all bits set: opaque white.
     */
    public int color = -1;
    public float fraction = 1F;

    public ColorSlider(Context context) {
        super(context, null, 0);
        new Path();
        this.dispatcher = new ColorDispatcher(1);
        // The throttle's target is this slider, and onTouchEvent casts it back to TouchHandler.
        this.touchThrottle = new TouchThrottle(this);
        this.dispatchListener = new ForwardingListener(this);
        this.fillPaint = new Paint(1);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 draws a one-pixel hairline outline around the track.
        this.strokePaint.setStrokeWidth(0);
        this.strokePaint.setColor(-16777216);
        this.thumbPaint = new Paint(1);
        this.thumbPaint.setColor(-1);
        this.thumbPaint.setStyle(Paint.Style.FILL);
        this.trianglePath = new Path();
        this.trianglePath.setFillType(Path.FillType.WINDING);
    }

    @Override
    public final void addListener(ColorChangeListener listener) {
        dispatcher.addListener(listener);
    }

    @Override
    public final void removeListener(ColorChangeListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public final void updateFromTouch(MotionEvent e, Boolean fromTouch) {
        float y = e.getY();
        float height = (float) this.getHeight();
        float start = this.thumbRadius;
        float end = height - 2 * this.thumbRadius;
        if (y < start) {
            y = start;
        }
        if (y > end) {
            y = end;
        }
        this.fraction = (y - start) / (end - start);
        this.invalidate();
        // Action 1 is ACTION_UP, so the callback flag is true only when the finger is released.
        boolean callback = e.getActionMasked() == 1;
        if (!this.onlyUpdateOnTouchUp || callback) {
            int color = this.resolveColor(fromTouch);
            this.dispatcher.dispatch(color, true, callback);
        }
    }

    /**
     * Assigns color first, because both setGradientShader and resolveColor read it. If the change
     * did not come from a touch, the fraction is recomputed so the thumb follows the new color. If
     * it did, the fraction is kept and the outgoing color is rebuilt from the new base.
     */
    public final void applyColor(boolean fromTouch, boolean fromProgram, boolean fromIntent, int colorInt) {
        this.color = colorInt;
        this.setGradientShader(fillPaint);
        if (!fromTouch) {
            this.fraction = this.getFraction(colorInt);
        } else {
            colorInt = this.resolveColor(fromIntent);
        }

        // Without the touch-up restriction, every change is dispatched. With it, only programmatic
        // changes are dispatched, with the callback flag forced true.
        if (!this.onlyUpdateOnTouchUp) {
            this.dispatcher.dispatch(colorInt, fromTouch, fromProgram);
        } else if (fromProgram) {
            this.dispatcher.dispatch(colorInt, fromTouch, true);
        }

        this.invalidate();
    }

    @Override
    public int getColor() {
        // Returns the dispatcher's last color, which can differ from the base color in the color
        // field.
        return this.dispatcher.color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = (float) this.getWidth();

        float height = (float) this.getHeight();

        canvas.drawRoundRect(width - this.thumbRadius, height - this.thumbRadius, this.thumbRadius, this.thumbRadius, 16F, 16F, this.fillPaint);
        canvas.drawRoundRect(width - this.thumbRadius, height - this.thumbRadius, this.thumbRadius, this.thumbRadius, 16F, 16F, this.strokePaint);

        float cx = width / 2F;
        // Maps the fraction to a range between 2r and height minus 2r. With height 500 and r 20,
        // fraction 0 gives 40, 0.5 gives 250 and 1 gives 460.
        float cy = this.thumbRadius * 2F + (height - this.thumbRadius * 4F) * this.fraction;

        // The paint is reset on each draw because the second circle leaves it set to a black
        // stroke.
        this.thumbPaint.setColor(-1);
        this.thumbPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, this.thumbRadius * 2F, this.thumbPaint);
        this.thumbPaint.setColor(-16777216);
        this.thumbPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, this.thumbRadius * 2F, this.thumbPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.setGradientShader(this.fillPaint);

        // The triangle has a base of 2s and a height of s. For a width of 100, s and thumbRadius
        // are both 20.
        float triangleSize = (float) w * 0.2F;
        this.thumbRadius = triangleSize;
        this.trianglePath.reset();
        this.trianglePath.moveTo(0F, 0F);
        this.trianglePath.lineTo(triangleSize * 2F, 0F);
        this.trianglePath.lineTo(triangleSize, triangleSize);
        this.trianglePath.close();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Both go through the time throttle, so
            // quick moves can be dropped.
            case 0:
            case 2: {
                TouchThrottle throttle = this.touchThrottle;
                View target = (View) throttle.target;
                // lastEventTime lives on the shared throttle, so down and move events share the
                // same time window.
                long now = System.currentTimeMillis();
                // Handle down and move events at most once every 16 ms
                if (now - throttle.lastEventTime > 16) {
                    throttle.lastEventTime = now;
                    ((TouchHandler) target).updateFromTouch(event, false);
                }
                // Returning true on ACTION_DOWN is what lets the view receive the move and up
                // events that follow.
                return true;
            }
            // ACTION_UP skips the throttle, so the final position is always applied and
            // dispatched.
            case 1:
                this.updateFromTouch(event, false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        this.onlyUpdateOnTouchUp = onlyUpdateOnTouchEventUp;
    }

    public abstract int resolveColor(Boolean fromTouch);

    public abstract void setGradientShader(Paint paint);

    public abstract float getFraction(int color);
}
