package app.colorpicker.ui;

import com.custom.colorpicker.ColorPickerActivity;

import databinding.ColorPickerBinding;

/**
 * Sets the apply button's click handler. It needs the activity binding to exist when it runs.
 */
public final class ApplyButtonSetupCoroutine extends A5.i implements H5.p_2 {
    public final ColorPickerActivity activity;

    public ApplyButtonSetupCoroutine(ColorPickerActivity activity, y5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final y5.d_2 f(Object value, y5.d_2 continuation) {
        return new ApplyButtonSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApplyButtonSetupCoroutine coroutine = (ApplyButtonSetupCoroutine) f((S5.v_2) scope, (y5.d_2) continuation);
        u5.v_2 unit = u5.v_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        z5.a_2 marker = z5.a_2.COROUTINE_SUSPENDED;
        z3.b_2.h0(result);
        ColorPickerBinding binding = this.activity.binding;
        // setOnClickListener replaces any earlier click handler on applyButton. A null binding
        // falls through to the exception below.
        if (binding != null) {
            binding.applyButton.setOnClickListener(new ActionClickListener(this.activity, 3));
            return u5.v_2.a;
        }
        I5.i.i("binding");
        throw null;
    }
}
