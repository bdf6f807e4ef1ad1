/*
 * State machine for a suspend lambda taking (scope, continuation). invoke builds a fresh instance
 * through create and starts it with Unit; invokeSuspend calls ActivityAdGate.run once and, if that
 * suspends, finishes on the resumed call. label is the only state kept between the two calls.
 */
package app.ads;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of AdManager.loadPromoAd: runs the promo-asset step (ActivityAdGate), which
 * reports to onLoaded when it is done. Its one suspension point is ActivityAdGate.run.
 */
public final class AppOpenAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onLoaded;
    public final AdManager manager;
    public final Activity activity;
    /**
     * 0 before the first run, 1 once ActivityAdGate.run has been called; any other value is
     * rejected.
     */
    public int label;

    public AppOpenAdCoroutine(Function1 onLoaded, AdManager adManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.onLoaded = onLoaded;
        this.manager = adManager;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per launch, so each run starts at label 0.
        return new AppOpenAdCoroutine(this.onLoaded, this.manager, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppOpenAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call, so a later resumption lands in the label 1 branch instead of
            // starting over.
            this.label = 1;
            if (new ActivityAdGate(this.onLoaded, this.manager, this.activity).run(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            // On resumption the result is only checked for failure, which is rethrown; otherwise
            // Unit is returned.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
