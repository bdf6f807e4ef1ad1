/*
 * Relays each color the picker reports to ColorPickerFragment.colorChangeListener, invoked as a
 * one-argument function with the boxed color.
 */
package app.colorpicker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import colorpicker.ColorChangeListener;

// Forwards picker color changes to the registered callback.
public final class ColorSelectListener implements ColorChangeListener {
  @Override
  public final void onColorChanged(int color, boolean firstFlag, boolean secondFlag) {
    Lambda colorSelectedListener = ColorPickerFragment.colorChangeListener;

    // Both flags are ignored, and nothing is passed on while no callback is set.
    if (colorSelectedListener != null) {
      ((Function1) colorSelectedListener).invoke(color);
    }
  }
}
