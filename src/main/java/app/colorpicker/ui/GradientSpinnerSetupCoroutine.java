/*
 * Fills the activity's gradient type spinner with a TextArrayAdapter over gradientTypes and
 * attaches a kind 0 GradientSpinnerSelectionListener. It runs as a suspend lambda with no
 * suspension point. invoke builds a fresh instance for the same activity and runs it with Unit.
 */
package app.colorpicker.ui;

import android.widget.Spinner;

import com.custom.colorpicker.ColorPickerActivity;

import colors.TextArrayAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class GradientSpinnerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ColorPickerActivity activity;

    public GradientSpinnerSetupCoroutine(ColorPickerActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GradientSpinnerSetupCoroutine(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        ColorPickerActivity activity = this.activity;
        // The listener looks up labels in gradientTypes by position, so the adapter must be built
        // from this same list.
        TextArrayAdapter adapter = new TextArrayAdapter(activity, activity.gradientTypes);
        Spinner spinner = activity.gradientTypeSpinner;
        if (spinner != null) {
            spinner.setAdapter(adapter);
            // The field is read again after setAdapter, and each read throws
            // UninitializedPropertyAccessException if gradientTypeSpinner was never set.
            spinner = activity.gradientTypeSpinner;
            if (spinner != null) {
                // Kind 0 makes the listener pass the activity's own type fields to
                // configureSliderForType.
                spinner.setOnItemSelectedListener(new GradientSpinnerSelectionListener(this.activity, 0));
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
            throw null;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GradientSpinnerSetupCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
