/*
 * Slider for the HSV value of the current color. The gradient runs from value 0 to value 1 at the
 * color's hue and saturation, and the thumb fraction is the value itself.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class ValueSlider extends ColorSlider {
    public ValueSlider(Context context) {
        super(context);
    }

    @Override
    public final int resolveColor(Boolean fromTouch) {
        // A touch-driven call returns the base color. Otherwise V is replaced by the fraction, so
        // 0.25 gives a dark shade of the same hue, rebuilt as an opaque color.
        if (fromTouch) {
            return color;
        } else {
            float[] hsv = new float[3];
            Color.colorToHSV((int) color, hsv);
            hsv[2] = fraction;
            return Color.HSVToColor((float[]) hsv);
        }
    }

    @Override
    public final void setGradientShader(Paint paint) {
        float[] hsv = new float[3];
        Color.colorToHSV((int) color, hsv);
        hsv[2] = (float) 0;
        int startColor = Color.HSVToColor((float[]) hsv);
        hsv[2] = (float) 1;
        int endColor = Color.HSVToColor((float[]) hsv);
        paint.setShader(new LinearGradient((float) 0, (float) 0, (float) getWidth(), (float) getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public final float getFraction(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV((int) color, hsv);
        return hsv[2];
    }
}
