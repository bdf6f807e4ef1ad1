/*
 * Acknowledges one purchase from a coroutine using the binding's billing client. The binding's
 * PurchaseUpdateHandler is passed as the listener, so the outcome arrives in its
 * onAcknowledgePurchaseResponse. invoke creates a fresh instance for the continuation and runs its
 * body directly.
 */
package app.billing;

import appstate.AppThemeBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import com.android.billingclient.api.BillingClient;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BillingQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppThemeBinding binding;
    public final AcknowledgePurchaseParams params;

    public BillingQueryCoroutine(AppThemeBinding appThemeBinding, AcknowledgePurchaseParams reviewLogger, Continuation continuation) {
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
        // Returns whatever invokeSuspend returns, so the caller sees null when there is no client
        // and Unit otherwise.
        return ((BillingQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the client is touched.
        ResultKt.throwOnFailure(obj);
        AppThemeBinding appThemeBinding = this.binding;
        BillingClient billingClient = (BillingClient) appThemeBinding.billingClient;
        // Without a client the acknowledgement is skipped and null, not Unit, is returned.
        if (billingClient == null) {
            return null;
        }
        // The handler is cast from the binding's field. That same object receives the
        // acknowledgement response.
        PurchaseUpdateHandler purchaseUpdateHandler = (PurchaseUpdateHandler) appThemeBinding.purchaseUpdateHandler;
        billingClient.acknowledgePurchase(this.params, purchaseUpdateHandler);
        return Unit.INSTANCE;
    }
}
