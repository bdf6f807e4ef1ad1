/*
 * Reads the colour list and context from the fragment on each call, so a tap always uses the
 * fragment's current values rather than ones captured earlier.
 */
package app.colorpicker;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The palette grid's selection callback (ColorAdapter.onSelectListener, called with the tapped
 * position): remembers the colour as the palette's next preselection ("color_code") and reports
 * it through ColorListFragment.colorSelectedListener.
 */
public final class PaletteSelectListener implements Function1<Object, Object> {
    public final ColorListFragment fragment;

    public PaletteSelectListener(ColorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object position) {
        ArrayList colors = fragment.colors;
        // Without a colour list the tap is ignored: nothing is saved or reported.
        if (colors == null) {
            return Unit.INSTANCE;
        }
        // Example: position 2 in a list of three colours picks the third; a position beyond the
        // list throws IndexOutOfBoundsException.
        int color = ((Number) colors.get(((Number) position).intValue())).intValue();
        Context context = fragment.context;
        // A null context only skips saving; the colour is still reported.
        if (context != null) {
            context.getSharedPreferences("custom_color_picker", 0).edit().putInt("color_code", color).apply();
        }
        if (ColorListFragment.colorSelectedListener != null) {
            ((Function1) ColorListFragment.colorSelectedListener).invoke(color);
        }
        return Unit.INSTANCE;
    }
}
