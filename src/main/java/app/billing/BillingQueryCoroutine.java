package app.billing;

import appstate.AppThemeBinding;

import functions.OrderChangeListener;

import coroutineimpl.SuspendLambda;

import coroutinekit.CoroutineScope;

import review.ReviewLogger;

import billingcore.PlayBillingClient;

import units.UnitValue;

import coroutinecore.Continuation;

import kotlin.ResultKt;

import coroutinestate.SuspendMarker;

/**
 * Coroutine body that acknowledges a purchase through the billing client. Results go to the
 * binding's PurchaseUpdateHandler.
 */
public final class BillingQueryCoroutine extends SuspendLambda implements OrderChangeListener {
    public final AppThemeBinding binding;
    public final ReviewLogger params;

    public BillingQueryCoroutine(AppThemeBinding appThemeBinding, ReviewLogger reviewLogger, Continuation continuation) {
        super(2, continuation);
        this.binding = appThemeBinding;
        this.params = reviewLogger;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingQueryCoroutine(this.binding, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new copy immediately and returns whatever invokeSuspend returns.
        return ((BillingQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutine_suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppThemeBinding appThemeBinding = this.binding;
        PlayBillingClient billingClient = (PlayBillingClient) appThemeBinding.billingClient;
        // Returns null rather than Unit when the binding has no billing client yet; nothing is
        // acknowledged in that case.
        if (billingClient == null) {
            return null;
        }
        PurchaseUpdateHandler purchaseUpdateHandler = (PurchaseUpdateHandler) appThemeBinding.purchaseUpdateHandler;
        billingClient.acknowledgePurchase(this.params, purchaseUpdateHandler);
        return UnitValue.INSTANCE;
    }
}
