/*
 * Describes one animation segment: a start and end value, the frames where it begins and ends, and
 * the interpolators that shape the motion between them. getStartProgress and getEndProgress turn
 * frame numbers into fractions of the owning composition's frame span, and cache the results in
 * startProgress and endProgress; getEndProgress builds on getStartProgress. A keyframe with no
 * composition always spans 0 to 1, and one with no interpolator of any kind reports itself as
 * static.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {

    public final LottieComposition composition;

    public final Object startValue;
    public Object endValue;

    //时间设置
    public final float startFrame;
    public Float endFrame;

    //动画
    public final BaseInterpolator interpolator;
    public final BaseInterpolator xInterpolator;
    public final BaseInterpolator yInterpolator;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one. Here it marks a
     * progress that is not yet computed, so a real progress equal to it would be recomputed on
     * each call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    //单一数值设置
    public float startValueFloat = -3.9876458E6f;
    public float endValueFloat = -3.9876458E6f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    public PointF startValuePoint = null;
    public PointF endValuePoint = null;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: the single interpolator is null and endFrame is null, so getEndProgress
     * yields 1 whenever a composition is set.
     */
    public Keyframe(LottieComposition lottieComposition, Object value, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.composition = lottieComposition;
        this.startValue = value;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition lottieComposition,
                    Object startValue,
                    Object endValue,
                    BaseInterpolator interpolator,
                    BaseInterpolator xInterpolator,
                    BaseInterpolator yInterpolator,
                    float startFrame,
                    Float endFrame) {
        this.composition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(com.airbnb.lottie.model.content.GradientColor startValue, com.airbnb.lottie.model.content.GradientColor endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Uses one constant value as both start and end. With no composition and no interpolators,
     * progress spans 0 to 1 and isStatic is true.
     */
    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0f;
        } else if (this.startProgress == Float.MIN_VALUE) {
            // Places startFrame within the composition's frames, e.g. a composition from 0 to 100
            // with startFrame 25 gives 0.25.
            this.startProgress = (startFrame - composition.getStartFrame())
                    / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1f;
        } else if (this.endProgress == Float.MIN_VALUE) {
            // A missing endFrame means the segment runs to the end of the composition.
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameDuration = endFrame - startFrame;
                float compDuration = composition.getEndFrame() - composition.getStartFrame();
                // Adds the segment's length, as a fraction, to its start, e.g. frames 25 to 75 in
                // a 0 to 100 composition give 50/100 + 0.25 = 0.75.
                this.endProgress = frameDuration / compDuration + startProgress;
            }
        }
        return endProgress;
    }

    /**
     * Static means no interpolator of either kind is set, which is always the case for the two
     * constructors that take no composition.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
