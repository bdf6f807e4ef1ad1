/*
 * Builds a horizontal HSV picker from a wheel view and two slider views, and exposes the colour
 * that leaves the last stage as its own observable colour. Each stage is a ColorObservable, and
 * updateChain makes every enabled stage listen to the one before it. The final stage feeds the
 * output listener, which hands the colour to this view's own dispatcher. Outside listeners
 * register on that dispatcher, so they hear a colour only after the enabled brightness and alpha
 * stages have applied theirs. Colours start at the wheel, either from setColor (fromUser false
 * here) or from touches that are throttled to about one per 16 ms.
 */
package com.custom.colorpicker.temp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.color.AlphaSlider;
import app.color.ValueSlider;
import colorpicker.ColorChangeListener;
import colorpicker.ColorObservable;
import colorpicker.TouchHandler;
import dispatch.ColorDispatcher;
import throttle.TouchThrottle;

/**
 * HSV colour picker laid out in a row: a hue and saturation wheel, then a brightness slider and an
 * alpha slider (app.color). Colours flow wheel -> brightness -> alpha -> this view's listeners;
 * a slider that is switched off is left out of the chain.
 */
public class ColorPickerViewHorizontal extends LinearLayout implements ColorObservable {
    private final ColorWheelView wheel;
    private final ValueSlider valueSlider;
    private final AlphaSlider alphaSlider;
    /**
     * Holds this view's public listeners; its color field is what getColor returns.
     */
    private final ColorDispatcher dispatcher = new ColorDispatcher(1);
    /**
     * End of the chain: whichever stage is last re-dispatches into dispatcher with the same
     * fromUser and shouldPropagate flags. It is kept as one field so updateChain can remove the
     * same instance it added.
     */
    private final ColorChangeListener output = (color, fromUser, shouldPropagate) -> dispatcher.dispatch(color, fromUser, shouldPropagate);
    /**
     * Only the listener set through setColorChangeListener, remembered so a later call can remove
     * it; listeners added through addListener are not tracked here.
     */
    private ColorChangeListener colorChangeListener;
    /**
     * Both flags start true, so the first chain is wheel -> brightness -> alpha -> output.
     */
    private boolean enabledBrightness = true;
    private boolean enabledAlpha = true;
    /**
     * Fallback for setEnabledBrightness and setEnabledAlpha when getColor() returns 0.
     */
    private int initialColor = Color.BLACK;

    public ColorPickerViewHorizontal(Context context) {
        this(context, null);
    }

    public ColorPickerViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Sizes are in dp: at density 3 each slider is 108 px wide with a 36 px start margin.
        float density = context.getResources().getDisplayMetrics().density;
        int sliderWidth = (int) (36 * density);
        int margin = (int) (12 * density);
        wheel = new ColorWheelView(context);
        // Width 0 with weight 1 gives the wheel whatever width the fixed-width sliders and their
        // margins leave.
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        valueSlider = new ValueSlider(context);
        LayoutParams valueParams = new LayoutParams(sliderWidth, LayoutParams.MATCH_PARENT);
        valueParams.setMarginStart(margin);
        addView(valueSlider, valueParams);
        alphaSlider = new AlphaSlider(context);
        LayoutParams alphaParams = new LayoutParams(sliderWidth, LayoutParams.MATCH_PARENT);
        alphaParams.setMarginStart(margin);
        addView(alphaSlider, alphaParams);
        // Links the stages; without this no colour would reach this view's listeners.
        updateChain();
    }

    // Rebuilds wheel -> brightness -> alpha -> output from the enabled pieces.
    private void updateChain() {
        // Every link this method can make is removed first, so repeated calls never add a listener
        // twice or leave a switched-off slider in the chain.
        wheel.removeListener(valueSlider.dispatchListener);
        wheel.removeListener(alphaSlider.dispatchListener);
        wheel.removeListener(output);
        valueSlider.removeListener(alphaSlider.dispatchListener);
        valueSlider.removeListener(output);
        alphaSlider.removeListener(output);
        // last walks the chain; each enabled slider listens to the stage before it and then
        // becomes the new end. For example, brightness off and alpha on gives wheel -> alpha ->
        // output.
        ColorObservable last = wheel;
        if (enabledBrightness) {
            last.addListener(valueSlider.dispatchListener);
            last = valueSlider;
        }
        if (enabledAlpha) {
            last.addListener(alphaSlider.dispatchListener);
            last = alphaSlider;
        }
        last.addListener(output);
        // A switched-off slider is GONE, so it takes no space and the weighted wheel takes its
        // width.
        valueSlider.setVisibility(enabledBrightness ? VISIBLE : GONE);
        alphaSlider.setVisibility(enabledAlpha ? VISIBLE : GONE);
    }

    public void setInitialColor(int color) {
        // Remembered for the later fallback; the wheel sends it down the current chain with
        // fromUser false.
        initialColor = color;
        wheel.setColor(color, false);
    }

    public void setEnabledBrightness(boolean enabled) {
        enabledBrightness = enabled;
        updateChain();
        // Re-sends the current colour through the rebuilt chain, so listeners see it with or
        // without the brightness stage; a getColor() of 0 falls back to initialColor.
        wheel.setColor(getColor() == 0 ? initialColor : getColor(), false);
    }

    public void setEnabledAlpha(boolean enabled) {
        enabledAlpha = enabled;
        updateChain();
        // Same re-send as in setEnabledBrightness, for the rebuilt alpha link.
        wheel.setColor(getColor() == 0 ? initialColor : getColor(), false);
    }

    /**
     * Replaces the listener set by an earlier call; null only removes it.
     */
    public void setColorChangeListener(ColorChangeListener listener) {
        if (colorChangeListener != null) {
            dispatcher.removeListener(colorChangeListener);
        }
        colorChangeListener = listener;
        if (listener != null) {
            dispatcher.addListener(listener);
        }
    }

    @Override
    public void addListener(ColorChangeListener listener) {
        dispatcher.addListener(listener);
    }

    @Override
    public void removeListener(ColorChangeListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public int getColor() {
        // Read from the outer dispatcher, which only the chain's last stage feeds through output,
        // so this is not the wheel's own colour when a slider is enabled.
        return dispatcher.color;
    }

    /**
     * Hue around the circle and saturation from the centre out. setColor passes the whole colour
     * on (so the sliders take their brightness and alpha from it); a touch emits the opaque colour
     * at full brightness and the sliders apply theirs.
     */
    public static final class ColorWheelView extends View implements ColorObservable, TouchHandler {
        /**
         * Separate from the outer picker's dispatcher; the chain's first stage listens here.
         */
        private final ColorDispatcher dispatcher = new ColorDispatcher(1);
        /**
         * Only its lastEventTime field is used, by onTouchEvent.
         */
        private final TouchThrottle touchThrottle = new TouchThrottle(this);
        private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Hue in degrees, saturation 0..1 and value; the start values put the thumb at the centre.
         */
        private final float[] hsv = new float[]{0f, 0f, 1f};
        private float radius;
        private float centerX;
        private float centerY;

        public ColorWheelView(Context context) {
            super(context);
            thumbPaint.setStyle(Paint.Style.STROKE);
            thumbPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        public void setColor(int color, boolean fromUser) {
            // Overwrites all three hsv entries, so the thumb moves to the colour's hue and
            // saturation whatever its brightness.
            Color.colorToHSV(color, hsv);
            invalidate();
            // The wheel always dispatches with shouldPropagate true.
            dispatcher.dispatch(color, fromUser, true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Keeps a 10 dp band so that a thumb drawn at the rim stays inside the view.
            float thumb = 10 * getResources().getDisplayMetrics().density;
            centerX = w / 2f;
            centerY = h / 2f;
            // Example: 300 x 200 px at density 2 gives thumb 20 px and radius 100 - 20 = 80; the
            // floor of 1 keeps updateFromTouch from dividing by 0 on tiny views.
            radius = Math.max(1f, Math.min(w, h) / 2f - thumb);
            // Thirteen stops at 0, 30, ..., 330 and 360 % 360 = 0, so the sweep ends on the same
            // red it starts with and shows no seam.
            int[] hues = new int[13];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
            }
            huePaint.setShader(new SweepGradient(centerX, centerY, hues, null));
            // White at the centre fading to transparent white at the rim lays falling saturation
            // over the hue sweep.
            saturationPaint.setShader(new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawCircle(centerX, centerY, radius, huePaint);
            canvas.drawCircle(centerX, centerY, radius, saturationPaint);
            // Places the thumb at the hue angle and at saturation x radius from the centre,
            // mirroring updateFromTouch; y grows downward, so hue runs clockwise like the
            // SweepGradient.
            double angle = Math.toRadians(hsv[0]);
            float x = centerX + (float) Math.cos(angle) * hsv[1] * radius;
            float y = centerY + (float) Math.sin(angle) * hsv[1] * radius;
            thumbPaint.setColor(Color.WHITE);
            // The ring radius is three stroke widths, 9 dp.
            canvas.drawCircle(x, y, thumbPaint.getStrokeWidth() * 3, thumbPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    long now = System.currentTimeMillis();
                    // Down and move events within 16 ms of the last handled one are dropped but
                    // still consumed.
                    if (now - touchThrottle.lastEventTime > 16) {
                        touchThrottle.lastEventTime = now;
                        updateFromTouch(event, true);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    // Up is never throttled, so the release point is always applied.
                    updateFromTouch(event, true);
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        public void updateFromTouch(MotionEvent event, Boolean fromTouch) {
            float dx = event.getX() - centerX;
            float dy = event.getY() - centerY;
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            // atan2 gives -180..180 degrees and negatives wrap: a touch straight above the centre
            // gives -90, stored as 270.
            float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
            hsv[0] = hue < 0 ? hue + 360f : hue;
            // Touches outside the circle clamp to full saturation instead of going past 1.
            hsv[1] = Math.min(1f, distance / radius);
            // Value is reset to full; the brightness slider supplies the real value further down
            // the chain.
            hsv[2] = 1f;
            invalidate();
            // Ignores fromTouch and always dispatches with fromUser true.
            dispatcher.dispatch(Color.HSVToColor(hsv), true, true);
        }

        @Override
        public void addListener(ColorChangeListener listener) {
            dispatcher.addListener(listener);
        }

        @Override
        public void removeListener(ColorChangeListener listener) {
            dispatcher.removeListener(listener);
        }

        @Override
        public int getColor() {
            return dispatcher.color;
        }
    }
}
