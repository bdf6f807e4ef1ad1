/*
 * Paints a rounded rectangle filling the view with either the solid color or a gradient chosen by
 * gradientType. The setters only store values, and setColor alone calls invalidate. After changing
 * gradient settings, a caller must therefore trigger a redraw, for example through setColor, to
 * see them. onDraw builds a fresh shader from the current fields and the view size on every pass,
 * so nothing is cached between draws.
 */
package com.custom.colorpicker.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The colour picker's preview: a solid colour, or a linear, radial or sweep gradient of the chosen
 * colours. gradientType is 0 linear, 1 radial, 2 sweep. The three points are the gradient slider's
 * position for each type: linearPoint 1..8 is the direction in steps of 45 degrees, radialPoint
 * the radius in tenths of the half size, sweepPoint the turn in steps of 40 degrees.
 */
public class CustomPreview extends View {
    public int linearPoint = 1;
    public int radialPoint = 10;
    public int sweepPoint = 1;
    public boolean isGradient;
    public int color = 0xFFFFFFFF;
    public int gradientType;
    /**
     * Both arrays start with two white stops, the minimum a gradient shader accepts.
     */
    public int[] gradientColors = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
    /**
     * Used only by the sweep type; the linear and radial types both use gradientColors.
     */
    public int[] sweepColors = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
    public float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CustomPreview(Context context) {
        this(context, null);
    }

    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 12 dp corner radius converted to pixels; at density 2.0 it is 24 px.
        cornerRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setIsGradient(boolean isGradient) {
        this.isGradient = isGradient;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public void setGradientColors(List<?> colors) {
        this.gradientColors = toColorArray(colors);
    }

    public void setSweepColorArray(List<?> colors) {
        this.sweepColors = toColorArray(colors);
    }

    public void setLinearPoint(int linearPoint) {
        this.linearPoint = linearPoint;
    }

    public void setRadialPoint(int radialPoint) {
        this.radialPoint = radialPoint;
    }

    public void setSweepPoint(int sweepPoint) {
        this.sweepPoint = sweepPoint;
    }

    // A gradient needs two stops, so a single colour is repeated.
    private static int[] toColorArray(List<?> colors) {
        // Examples: [red] becomes [red, red]; [red, blue, green] stays as it is; null or empty
        // becomes two whites. Each element must be a Number, or the cast throws
        // ClassCastException.
        int size = colors == null ? 0 : colors.size();
        int[] array = new int[Math.max(size, 2)];
        for (int i = 0; i < array.length; i++) {
            array[i] = size == 0 ? 0xFFFFFFFF : ((Number) colors.get(Math.min(i, size - 1))).intValue();
        }
        return array;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Skips drawing before layout, while the size is still zero.
        if (width <= 0 || height <= 0) {
            return;
        }
        bounds.set(0, 0, width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        // The paint is reused between draws, so the previous shader must be cleared; otherwise an
        // old gradient would cover the solid colour.
        paint.setShader(null);
        paint.setColor(color);
        if (isGradient) {
            if (gradientType == 1) {
                // Example: a 200×100 view with radialPoint 10 gives radius max(100, 50) × 10 / 10
                // = 100, and radialPoint 5 gives 50. Values below 1 count as 1, and the 1 px floor
                // keeps RadialGradient from rejecting a zero radius.
                float radius = Math.max(1f, Math.max(cx, cy) * Math.max(1, radialPoint) / 10f);
                paint.setShader(new RadialGradient(cx, cy, radius, gradientColors, null, Shader.TileMode.CLAMP));
            } else if (gradientType == 2) {
                SweepGradient sweep = new SweepGradient(cx, cy, sweepColors, null);
                Matrix matrix = new Matrix();
                // Example: sweepPoint 1 leaves the sweep starting at the positive x axis, and 4
                // rotates it 120 degrees about the centre.
                matrix.setRotate((sweepPoint - 1) * 40f, cx, cy);
                sweep.setLocalMatrix(matrix);
                paint.setShader(sweep);
            } else {
                // Direction 1 runs left to right; each step turns it 45 degrees.
                double angle = Math.toRadians((linearPoint - 1) * 45.0);
                // The endpoints lie on an ellipse through the view's edges. Example: linearPoint 3
                // gives 90 degrees, so dx is 0 and dy is cy, and the gradient runs top to bottom
                // over the full height.
                float dx = (float) Math.cos(angle) * cx;
                float dy = (float) Math.sin(angle) * cy;
                paint.setShader(new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, gradientColors, null, Shader.TileMode.CLAMP));
            }
        }
        // Without a gradient the solid color fills the shape; with one, the shader replaces that
        // colour.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
