/*
 * Logs one analytics event from a coroutine, using the event name both as the event and as the
 * only string parameter in its bundle. invoke builds a fresh instance bound to the given
 * continuation and runs its body straight away, and the body finishes without suspending.
 */
package app.billing;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String eventName;
    public final FirebaseAnalytics analytics;

    public AnalyticsLogCoroutine(String str, FirebaseAnalytics firebaseAnalytics, Continuation continuation) {
        super(2, continuation);
        this.eventName = str;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsLogCoroutine(this.eventName, this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created on each call so that each run carries its own continuation.
        // The scope argument is cast but not read by create.
        AnalyticsLogCoroutine analyticsLogCoroutine = (AnalyticsLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        analyticsLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is logged.
        ResultKt.throwOnFailure(obj);
        String str = this.eventName;
        // A null event name logs nothing and still returns Unit.
        if (str != null) {
            Bundle bundle = new Bundle();
            // Key and value are the same string. For example, event "buy" is sent with the bundle
            // {buy=buy}.
            bundle.putString(str, str);
            this.analytics.logEvent(str, bundle);
        }
        return Unit.INSTANCE;
    }
}
