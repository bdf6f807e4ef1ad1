package app.billing;

import functions.OrderChangeListener;

import coroutineimpl.SuspendLambda;

import coroutinekit.CoroutineScope;

import units.UnitValue;

import coroutinecore.Continuation;

import kotlin.ResultKt;

import coroutinestate.SuspendMarker;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Coroutine body that logs one analytics event. A null event name logs nothing and still returns
 * Unit.
 */
public final class AnalyticsLogCoroutine extends SuspendLambda implements OrderChangeListener {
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
        // The fresh copy runs synchronously. Its own result is discarded, and Unit is always
        // returned.
        AnalyticsLogCoroutine analyticsLogCoroutine = (AnalyticsLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        analyticsLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutine_suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.eventName;
        if (str != null) {
            Bundle bundle = new Bundle();
            // The bundle carries the event name as both its key and its value.
            bundle.putString(str, str);
            this.analytics.a.zza(str, bundle);
        }
        return UnitValue.INSTANCE;
    }
}
