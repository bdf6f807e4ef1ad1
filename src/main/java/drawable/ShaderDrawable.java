/*
 * Draws one rectangle over its whole bounds with a single anti-aliased paint. Alpha and colour
 * filter are applied straight to that paint, so they also change how the caller's shader fill
 * appears.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with paint, whose shader the caller sets (the alpha slider's checkerboard).
 */
public final class ShaderDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever shader is set, so the views beneath it are still
        // drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
