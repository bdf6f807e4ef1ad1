/*
 * Bridges a ColorChangeListener callback to ColorSlider.applyColor, passing isGradient as
 * fromTouch, callBack as fromProgram, and false as fromIntent.
 */
package app.color;

import colorpicker.ColorChangeListener;

public final class ForwardingListener implements ColorChangeListener {
    public final ColorSlider slider;

    public ForwardingListener(ColorSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onColorChanged(int color, boolean isGradient, boolean callBack) {
        slider.applyColor(isGradient, callBack, false, color);
    }
}
