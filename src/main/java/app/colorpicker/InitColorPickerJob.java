/*
 * Configures the picker view of a ColorPickerFragment as a coroutine body that runs straight
 * through without suspending. It publishes the bound picker through the static colorPickerView
 * field, applies the static initial color and alpha setting, always enables brightness, and
 * attaches a ColorSelectListener so later changes reach the fragment's static callback.
 */
package app.colorpicker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.version.DispatchAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

public final class InitColorPickerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerFragment fragment;

    public InitColorPickerJob(ColorPickerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitColorPickerJob(fragment, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Builds a fresh job for the scope, runs its body at once on the caller's thread and
        // returns Unit.
        InitColorPickerJob job = (InitColorPickerJob) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // binding exists only after onCreateView, so starting the job earlier throws here.
        DispatchAdapter binding = fragment.binding;

          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
  
          ColorPickerFragment.colorPickerView = (ColorPickerViewHorizontal) binding.delegate;
  
          // The color is applied before the listener is attached, so this listener cannot forward
          // the initial value to the callback.
          ColorPickerFragment.colorPickerView.setInitialColor(ColorPickerFragment.initialColor);
          ColorPickerFragment.colorPickerView.setEnabledBrightness(true);
          ColorPickerFragment.colorPickerView.setEnabledAlpha(ColorPickerFragment.enableAlpha);
  
          ColorPickerFragment.colorPickerView.setColorChangeListener(new ColorSelectListener());
          return Unit.INSTANCE;

    }


}
