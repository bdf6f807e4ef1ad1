package app.colorpicker.ui;

import android.widget.ArrayAdapter;

import app.feedback.HexTextWatcher;

import com.custom.colorpicker.ColorPickerActivity;
import com.custom.colorpicker.R;

import databinding.ColorPickerBinding;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the title dropdown with two entries and styles it, then attaches a hex text watcher.
 */
public final class AutoCompleteSetupCoroutine extends A5.i implements H5.p_2 {
    public final ColorPickerActivity activity;

    public AutoCompleteSetupCoroutine(ColorPickerActivity activity, y5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final y5.d_2 f(Object value, y5.d_2 continuation) {
        return new AutoCompleteSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AutoCompleteSetupCoroutine coroutine = (AutoCompleteSetupCoroutine) f((S5.v_2) scope, (y5.d_2) continuation);
        u5.v_2 unit = u5.v_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        z5.a_2 marker = z5.a_2.COROUTINE_SUSPENDED;
        z3.b_2.h0(result);
        // Entry order is title first and palettesTitle second. Both must already be set on the
        // activity, and ActivityInitCoroutine sets them before launching this step.
        ArrayList<CharSequence> items = new ArrayList<>();
        items.add(this.activity.title);
        items.add(this.activity.palettesTitle);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this.activity, R.layout.dropdown_menu_item, items);
        ColorPickerBinding binding = this.activity.binding;
        // A missing binding throws here, so the dropdown is never left half styled.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.autoComplete.setAdapter(adapter);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.autoComplete.setBackgroundColor(ColorPickerActivity.whiteColor);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.autoComplete.setTextColor(ColorPickerActivity.blackColor);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each run adds one more watcher, so running this setup twice makes every text change
        // reach two watchers.
        binding.autoComplete.addTextChangedListener(new HexTextWatcher(this.activity, 1));
        return u5.v_2.a;
    }
}
