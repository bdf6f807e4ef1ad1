/*
 * Each setter stores its value and calls invalidateSelf, so properties can be set in any order and
 * take effect on the next draw. draw rebuilds the stroke rectangle on every call, and in gradient
 * mode it also builds a new SweepGradient each time. It picks a sweep, a single colour or the
 * plain strokeColor from the gradient flag and the length of gradientColors. When animated, draw
 * requests another draw at its end, so frames keep coming for as long as it is shown.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;

import android.graphics.drawable.Drawable;

/**
 * Rounded-rectangle outline used as a panel stroke: a solid strokeColor, or, with the gradient
 * enabled, a sweep through gradientColors around the centre. When animated, the sweep turns
 * once every ROTATION_PERIOD ms for as long as the drawable is drawn.
 */
public final class StrokeDrawable extends Drawable {
    /**
     * Milliseconds per full turn of the sweep; draw divides the clock by this to get the angle.
     */
    public static final long ROTATION_PERIOD = 3000L;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF strokeRect = new RectF();
    private final Matrix gradientMatrix = new Matrix();
    private float radius;
    private float strokeWidth = 1f;
    private int strokeColor = Color.TRANSPARENT;
    private boolean gradientEnabled;
    private int[] gradientColors;
    private boolean animated;

    public StrokeDrawable() {
        // Set once here, because draw changes only the paint's width, shader and colour and never
        // its style.
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public final float getRadius() {
        return radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidateSelf();
    }

    /**
     * Converts the int to a float and goes through the float setter, so both overloads invalidate
     * in the same way.
     */
    public final void setStrokeWidth(int strokeWidth) {
        setStrokeWidth((float) strokeWidth);
    }

    public final int getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    public final boolean isGradientEnabled() {
        return gradientEnabled;
    }

    public final void setGradientEnabled(boolean gradientEnabled) {
        this.gradientEnabled = gradientEnabled;
        invalidateSelf();
    }

    public final int[] getGradientColors() {
        return gradientColors;
    }

    public final void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        invalidateSelf();
    }

    public final boolean isAnimated() {
        return animated;
    }

    public final void setAnimated(boolean animated) {
        this.animated = animated;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn and no further frame is requested when the bounds are empty, so an
        // animated stroke with zero size stops scheduling draws.
        if (getBounds().isEmpty()) {
            return;
        }
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the bounds; for example, bounds 0..100 with width 4 give a rectangle of 2..98.
        float half = strokeWidth / 2f;
        strokeRect.set(getBounds());
        strokeRect.inset(half, half);
        strokePaint.setStrokeWidth(strokeWidth);
        int[] colors = gradientColors;
        // A sweep needs at least two colours; with one colour or none, the else branch draws a
        // solid colour instead.
        if (gradientEnabled && colors != null && colors.length > 1) {
            SweepGradient sweep = new SweepGradient(strokeRect.centerX(), strokeRect.centerY(), colors, null);
            if (animated) {
                // Maps the clock onto 0 to 360 degrees per period; at an uptime of 4500 ms, 4500 %
                // 3000 = 1500, and 1500 * 360 / 3000 = 180 degrees, which is half a turn.
                float turn = (SystemClock.uptimeMillis() % ROTATION_PERIOD) * 360f / ROTATION_PERIOD;
                gradientMatrix.setRotate(turn, strokeRect.centerX(), strokeRect.centerY());
                sweep.setLocalMatrix(gradientMatrix);
            }
            strokePaint.setShader(sweep);
        } else {
            // Clearing the shader is required, or the sweep from an earlier draw would keep
            // overriding the solid colour.
            strokePaint.setShader(null);
            // With the gradient on and exactly one colour, that colour is used; with the gradient
            // off, or a null or empty array, strokeColor is used.
            strokePaint.setColor(gradientEnabled && colors != null && colors.length == 1 ? colors[0] : strokeColor);
        }
        canvas.drawRoundRect(strokeRect, radius, radius, strokePaint);
        if (animated) {
            // Invalidating from inside draw schedules the next frame, so the rotation advances
            // only while draws keep happening.
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
