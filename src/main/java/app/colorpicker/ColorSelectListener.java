package app.colorpicker;

import functions.OneArgFunction;

import runtime.LambdaBase;

import colorpicker.ColorChangeListener;

// Forwards picker color changes to the registered callback.
public final class ColorSelectListener implements ColorChangeListener {
  /**
   * The static listener is read on every change, so setting or clearing it later takes effect. The
   * two flags are ignored.
   */
  @Override
  public final void onColorChanged(int color, boolean firstFlag, boolean secondFlag) {
    LambdaBase colorSelectedListener = ColorPickerFragment.colorChangeListener;

    if (colorSelectedListener != null) {
      ((OneArgFunction) colorSelectedListener).invoke(color);
    }
  }
}
