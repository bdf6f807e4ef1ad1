/*
 * Suspend lambda in explicit form: create copies binding and purchase into a new instance, invoke
 * starts it with Unit, and invokeSuspend calls AppThemeBinding.runBillingFlow once. If that call
 * suspends, the coroutine returns the suspension marker and finishes when invokeSuspend is called
 * again with label 1.
 */
package app.billing;

import appstate.AppThemeBinding;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that PurchaseUpdateHandler launches for each updated purchase: hands it to the
 * binding's runBillingFlow, which acknowledges it when needed. Its one suspension point is that
 * call.
 */
public final class PurchaseAcknowledgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppThemeBinding binding;
    public final Purchase purchase;
    /**
     * Resume point: 0 means not yet run, 1 means runBillingFlow has already been called.
     */
    public int label;

    public PurchaseAcknowledgeCoroutine(AppThemeBinding appThemeBinding, Purchase purchase, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
        this.binding = appThemeBinding;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseAcknowledgeCoroutine(this.binding, this.purchase, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseAcknowledgeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // throwOnFailure rethrows an exception carried by the incoming result.
            ResultKt.throwOnFailure(obj);
            // Advanced before the call, so a resumption does not call runBillingFlow a second
            // time.
            this.label = 1;
            if (AppThemeBinding.runBillingFlow(this.binding, this.purchase, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
