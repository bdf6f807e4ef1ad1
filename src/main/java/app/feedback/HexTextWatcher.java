/*
 * Responds to the colour picker's title dropdown by swapping the fragment below it. After each
 * edit, the full new text is compared with the activity's palette title and its picker title. The
 * matching fragment starts from the selected tab's colour, a static listener of the matching kind
 * is installed, and the fragment then replaces whatever the container held. Text that matches
 * neither title changes nothing.
 */
package app.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.colorpicker.ColorListFragment;
import app.colorpicker.ColorPickerFragment;
import app.colorpicker.ui.ColorSelectedCallback;
import com.custom.colorpicker.ColorPickerActivity;

/**
 * Watches the colour picker's title dropdown (kind 1, the only kind built): choosing the palette
 * title shows the preset palette (ColorListFragment), choosing the picker title shows the HSV
 * picker again. Both start from the selected colour and report picks to the activity.
 */
public final class HexTextWatcher implements TextWatcher {
    public final ColorPickerActivity activity;
    public final int kind;

    public HexTextWatcher(ColorPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Only the final text matters, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ColorPickerActivity activity = this.activity;
        String text = String.valueOf(editable);
        // Reads the colour of the tab currently selected, so the new fragment starts from the
        // colour last chosen on that tab.
        int color = activity.selectedColors.get(activity.selectedTab);
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Compares the whole text against each title with equals. Partial text or any other text
        // falls through to the return before a Bundle is attached or a transaction begins.
        if (text.equals(activity.palettesTitle)) {
            fragment = new ColorListFragment();
            bundle.putInt("newDefaultColor", color);
            // The listener is a static field, so each switch replaces the one installed before.
            // Only the most recently opened fragment kind has a live listener of this watcher's
            // making.
            ColorListFragment.colorSelectedListener = new ColorSelectedCallback(activity, 2);
        } else if (text.equals(activity.title)) {
            fragment = new ColorPickerFragment();
            bundle.putInt("initialColor", color);
            // Alpha editing is offered only while the activity is in gradient mode.
            bundle.putBoolean("enableAlpha", activity.isGradientMode);
            ColorPickerFragment.colorChangeListener = new ColorSelectedCallback(activity, 1);
        } else {
            return;
        }
        fragment.setArguments(bundle);
        // replace removes whichever fragment sat in the container, so switching titles back and
        // forth never stacks fragments. No back-stack entry is added, so Back does not undo a
        // switch.
        activity.getSupportFragmentManager().beginTransaction().replace(activity.fragmentContainer.getId(), fragment).commit();
    }
}
