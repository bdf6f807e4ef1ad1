/*
 * Fills the activity's autoComplete dropdown with two entries, the resolved title and the palettes
 * title. It styles the dropdown with the activity's static white and black colors and attaches a
 * HexTextWatcher. ActivityInitCoroutine resolves both titles before launching this coroutine, so
 * the entries hold either the model's texts or the defaults "Color Picker" and "Colors Pallets".
 */
package app.colorpicker.ui;

import android.widget.ArrayAdapter;

import app.feedback.HexTextWatcher;

import com.custom.colorpicker.ColorPickerActivity;
import com.custom.colorpicker.R;

import databinding.ColorPickerBinding;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AutoCompleteSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerActivity activity;

    public AutoCompleteSetupCoroutine(ColorPickerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AutoCompleteSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AutoCompleteSetupCoroutine coroutine = (AutoCompleteSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The order sets the dropdown positions: index 0 is the title, which ActivityInitCoroutine
        // also shows as the field's initial text, and index 1 is the palettes title.
        ArrayList<CharSequence> items = new ArrayList<>();
        items.add(this.activity.title);
        items.add(this.activity.palettesTitle);
        // The activity serves as the Context, and each entry is drawn with the dropdown_menu_item
        // layout.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this.activity, R.layout.dropdown_menu_item, items);
        ColorPickerBinding binding = this.activity.binding;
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
        // addTextChangedListener adds rather than replaces, so running this coroutine twice on one
        // activity leaves two watchers attached.
        binding.autoComplete.addTextChangedListener(new HexTextWatcher(this.activity, 1));
        return Unit.INSTANCE;
    }
}
