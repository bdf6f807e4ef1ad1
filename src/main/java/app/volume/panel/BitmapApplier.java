/*
 * Wraps a ResultDispatcher callback and a Bitmap in a two-argument coroutine body that, when run,
 * passes the bitmap straight to the callback without ever suspending.
 */
package app.volume.panel;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapApplier extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ResultDispatcher callback;
	public final Bitmap bitmap;

	public BitmapApplier(ResultDispatcher callback, Bitmap bitmap, Continuation continuation) {
		super(2, continuation);
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new BitmapApplier(this.callback, this.bitmap, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each call builds a fresh instance bound to the given continuation and runs its body at
		// once, so invoke always returns Unit.
		BitmapApplier own = (BitmapApplier) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unitValue = Unit.INSTANCE;
		own.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure result is rethrown here, so the callback is reached only on success.
		ResultKt.throwOnFailure(obj);
		this.callback.invoke(this.bitmap);
		return Unit.INSTANCE;
	}
}
