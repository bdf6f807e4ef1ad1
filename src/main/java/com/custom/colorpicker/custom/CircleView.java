/*
 * Draws a filled, anti-aliased circle centred in the view and sized by its shorter side. A colour
 * change goes to the paint and triggers a redraw.
 */
package com.custom.colorpicker.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch drawn as a filled circle: setBackgroundColor sets the circle's colour instead of
 * filling the whole view.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so the view's real background is left unchanged.
        paint.setColor(color);
        // Requests a redraw so the new colour shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 100×60 view gives radius 30 centred at (50, 30), so the circle touches the
        // top and bottom edges only.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
