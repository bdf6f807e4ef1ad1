package app.volume.panel;

import android.graphics.Bitmap;

/**
 * Coroutine step that hands one stored bitmap to a ResultDispatcher. f builds a fresh copy for
 * each continuation.
 */
public final class BitmapApplier extends A5.i implements H5.p_2 {
	public final ResultDispatcher callback;
	public final Bitmap bitmap;

	public BitmapApplier(ResultDispatcher callback, Bitmap bitmap, y5.d_2 continuation) {
		super(2, continuation);
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public final y5.d_2 f(Object obj, y5.d_2 continuation) {
		return new BitmapApplier(this.callback, this.bitmap, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		BitmapApplier own = (BitmapApplier) f((S5.v_2) obj, (y5.d_2) obj2);
		u5.v_2 unitValue = u5.v_2.a;
		own.j(unitValue);
		return unitValue;
	}

	@Override
	public final Object j(Object obj) {
		z5.a_2 suspended = z5.a_2.COROUTINE_SUSPENDED;
		z3.b_2.h0(obj);
		// Never suspends: the callback runs at once and its result is ignored.
		this.callback.invoke(this.bitmap);
		return u5.v_2.a;
	}
}
