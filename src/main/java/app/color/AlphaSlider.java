/*
 * Vertical slider for the alpha channel of the current color. Its gradient runs from the color at
 * alpha 0 to the same color at alpha 255, and the thumb fraction maps linearly to alpha.
 * onSizeChanged allocates an offscreen bitmap inset by thumbRadius on every side. onDraw tiles a
 * checkerboard into that bitmap, draws it, and then lets ColorSlider paint the translucent
 * gradient and the thumb over it.
 */
package app.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import drawable.ShaderDrawable;

public final class AlphaSlider extends ColorSlider {
    public Bitmap checkerBitmap;
    public Canvas bitmapCanvas;

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    public final int resolveColor(Boolean fromTouch) {
        // A touch-driven call resets the fraction to 1 and returns the base color unchanged.
        // Otherwise alpha is fraction times 255, truncated, so a fraction of 0.5 gives alpha 127.
        // The hue, saturation and value are kept.
        if (fromTouch) {
            fraction = 1.0F;
            return this.color;
        } else {
            float[] hsv = new float[3];
            Color.colorToHSV((int) this.color, hsv);
            return Color.HSVToColor((int) (this.fraction * (float) 255), hsv);
        }
    }

    @Override
    public final void setGradientShader(Paint paint) {
        float[] hsv = new float[3];
        Color.colorToHSV((int) this.color, hsv);
        int startColor = Color.HSVToColor(0, hsv);
        int endColor = Color.HSVToColor(255, hsv);
        paint.setShader(new LinearGradient((float) 0, (float) 0, (float) this.getWidth(), (float) this.getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public final float getFraction(int color) {
        // This is the inverse of resolveColor, so alpha 255 gives 1.0 and alpha 0 gives 0.0.
        return (float) Color.alpha((int) color) / (float) 255;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ShaderDrawable d = new ShaderDrawable();
        d.paint = new Paint(1);
        // The 80x80 tile holds four 40x40 squares. The first color goes at (0,0) and, after the
        // offset, at (40,40). The second color goes at (0,40) and (40,0), so each color sits on
        // one diagonal.
        Bitmap checkerBitmap2 = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        Canvas checkerCanvas = new Canvas(checkerBitmap2);
        Rect r = new Rect(0, 0, 40, 40);
        fillPaint.setColor(-4013374);
        checkerCanvas.drawRect(r, fillPaint);
        r.offset(40, 40);
        checkerCanvas.drawRect(r, fillPaint);
        fillPaint.setColor(-789517);
        r.offset(-40, 0);
        checkerCanvas.drawRect(r, fillPaint);
        r.offset(40, -40);
        checkerCanvas.drawRect(r, fillPaint);
        // REPEAT on both axes tiles the 80-pixel pattern across the drawable's full bounds.
        d.paint.setShader(new BitmapShader(checkerBitmap2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        d.setBounds(0, 0, getWidth(), getHeight());
        // bitmapCanvas stays null until onSizeChanged has run with a positive size, and the
        // backdrop is skipped until then.
        if (bitmapCanvas != null) {
            d.draw(bitmapCanvas);
            new Rect((int) this.thumbRadius, (int) this.thumbRadius, (int) (((float) getWidth()) - this.thumbRadius), (int) (((float) getHeight()) - this.thumbRadius));
            canvas.drawBitmap(checkerBitmap, this.thumbRadius, this.thumbRadius, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Super must run first because it sets thumbRadius to 20% of the width, and the size below
        // depends on it.
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects non-positive sizes. For w=100 and h=500, the radius is 20
        // and the bitmap is 60x460.
        if (w > 0 && h > 0) {
            checkerBitmap = Bitmap.createBitmap((int) (((float) w) - (this.thumbRadius * 2)), (int) (((float) h) - (this.thumbRadius * 2)), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(checkerBitmap);
        }
    }
}
