/*
 * A plain View, not a SeekBar, that holds its own float level and max. It draws the fill as a
 * closed path: a sine line across the width at the level's height, down the right edge, and back
 * along the bottom. Two animators drive it: a one-shot one that moves the level through
 * SliderAnimatorListener, and an endless one that only advances the wave phase and redraws. Every
 * level change goes through setWaveProgress.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import app.ui.callbacks.SliderAnimatorListener;

/**
 * Upright slider drawn as a liquid fill with a moving wave on top (panel style 24). The level runs
 * from 0 at the bottom to max at the top. The fill shades from startColor at the bottom to
 * closeColor at the wave. Without full screen the top of the view keeps one wave height free, so
 * a full level still shows the crest; with it, a full level fills the whole view.
 */
public final class WaveSlider extends View {
    /**
     * One full sideways pass of the wave, in milliseconds.
     */
    public static final long WAVE_PERIOD = 1500L;

    /**
     * Receives every level change; fromUser is true only for drags.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(float progress, boolean fromUser);
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private OnProgressChangeListener progressListener;
    private ValueAnimator progressAnimator;
    private ValueAnimator waveAnimator;
    /**
     * onDraw draws nothing while max is 0 or less.
     */
    private int max = 100;
    private float progress;
    private float wavePhase;
    private int startColor = Color.WHITE;
    private int closeColor = Color.WHITE;
    private boolean enableFullScreen;

    public WaveSlider(Context context) {
        super(context);
    }

    public WaveSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final int getMax() {
        return max;
    }

    public final void setMax(int max) {
        // Only the bound changes; progress keeps its value until the next setWaveProgress clamps
        // it.
        this.max = max;
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    /**
     * Sets the level at once, as a change made in code.
     */
    public final void setProgress(float progress) {
        // Both overloads report fromUser as false, so listeners can tell changes made in code from
        // drags.
        setWaveProgress(progress, false);
    }

    public final void setProgress(int progress) {
        setWaveProgress(progress, false);
    }

    /**
     * Stores the level (kept within 0 and max), redraws and reports it to the listener.
     */
    public final void setWaveProgress(float value, boolean fromUser) {
        // Clamped to the range 0 to max, so 130 with max 100 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(value, max));
        invalidate();
        // The listener is called even when the clamped value equals the old one.
        if (progressListener != null) {
            progressListener.onProgressChanged(this.progress, fromUser);
        }
    }

    /**
     * Moves the level to target over durationMs (SliderAnimatorListener kind 6 sets it on each
     * frame).
     */
    public final void updateProgress(float target, int durationMs) {
        // Cancelling first keeps only one level animation running. The next one starts from the
        // level the cancelled one reached.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofFloat(progress, target);
        anim.setDuration(durationMs);
        anim.addUpdateListener(new SliderAnimatorListener(this, 6));
        progressAnimator = anim;
        anim.start();
    }

    /**
     * Starts the wave moving sideways; it keeps moving until the view is detached.
     */
    public final void startWave() {
        // A second call while the wave is running is ignored, so repeated calls do not stack
        // animators.
        if (waveAnimator != null && waveAnimator.isRunning()) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(WAVE_PERIOD);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        // The linear interpolator keeps the phase moving at constant speed, so the wave does not
        // slow at the end of each loop.
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> {
            wavePhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator = anim;
        anim.start();
    }

    public final int getStartColor() {
        return startColor;
    }

    public final void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public final int getCloseColor() {
        return closeColor;
    }

    public final void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
        invalidate();
    }

    public final boolean isEnableFullScreen() {
        return enableFullScreen;
    }

    public final void setEnableFullScreen(boolean enableFullScreen) {
        this.enableFullScreen = enableFullScreen;
        invalidate();
    }

    public final void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0f || h <= 0f || max <= 0) {
            return;
        }
        // The wave rises and falls by 4% of the view height around the surface, which is 10 pixels
        // in a 250-pixel view.
        float amplitude = h * 0.04f;
        // Without full screen, a full level puts the surface two amplitudes below the top. For h
        // 250 that gives usable 230, surface 20 and the crest at 10.
        float usable = enableFullScreen ? h : h - 2f * amplitude;
        float level = progress / max;
        // A level of 0 draws nothing at all, not even a flat line.
        if (level <= 0f) {
            return;
        }
        // The surface is measured down from the top; h 250, usable 230 and level 0.5 give a
        // surface at 135.
        float surface = h - usable * level;
        wavePath.reset();
        wavePath.moveTo(0f, h);
        // The phase, from 0 to 1, becomes 0 to 2π radians, so one cycle of the wave animator
        // slides the wave one full period.
        float shift = (float) (wavePhase * 2 * Math.PI);
        // One point every 4 pixels, across exactly one sine period of the width.
        for (float x = 0f; x <= w; x += 4f) {
            float y = surface + amplitude * (float) Math.sin(2 * Math.PI * x / w + shift);
            wavePath.lineTo(x, y);
        }
        // The last step of the loop may stop short of w, so the line ends at exactly x = w using
        // the same formula.
        wavePath.lineTo(w, surface + amplitude * (float) Math.sin(2 * Math.PI + shift));
        wavePath.lineTo(w, h);
        wavePath.close();
        // A new gradient is built each frame because its end follows the surface. It runs from
        // startColor at the bottom to closeColor at the highest crest, and colours past either end
        // are clamped.
        wavePaint.setShader(new LinearGradient(0f, h, 0f, surface - amplitude, startColor, closeColor, Shader.TileMode.CLAMP));
        canvas.drawPath(wavePath, wavePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled sliders leave the touch unconsumed.
        if (!isEnabled()) {
            return false;
        }
        float h = getHeight();
        if (h <= 0f) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                }
                // A touch overrides any running level animation.
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                }
                // The top maps to max and the bottom to 0.
                setWaveProgress((h - event.getY()) / h * max, true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only lifting the finger counts as a click, so a drag gives a single click at
                    // its end.
                    performClick();
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both animators stop here. The wave does not restart by itself after the view is attached
        // again, so startWave has to be called again.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
