/*
 * Attaches the apply button's click handler, an ActionClickListener with case 3, using the
 * activity's binding. ActivityInitCoroutine launches it on the main dispatcher, and it completes
 * in one call with no suspension.
 */
package app.colorpicker.ui;

import com.custom.colorpicker.ColorPickerActivity;

import databinding.ColorPickerBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyButtonSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerActivity activity;

    public ApplyButtonSetupCoroutine(ColorPickerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyButtonSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body of a fresh instance directly and returns Unit, whatever the body returns.
        ApplyButtonSetupCoroutine coroutine = (ApplyButtonSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ColorPickerBinding binding = this.activity.binding;
        // With a bound layout the listener is set and Unit returned; a null binding falls through
        // to throw UninitializedPropertyAccessException naming binding, so the activity must be
        // bound before this runs.
        if (binding != null) {
            binding.applyButton.setOnClickListener(new ActionClickListener(this.activity, 3));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
