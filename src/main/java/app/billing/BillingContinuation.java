/*
 * Holds the suspended state of AppThemeBinding.runBillingFlow between resumes: the resumed result,
 * a resume label and the binding it runs for.
 */
package app.billing;

import appstate.AppThemeBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingContinuation extends ContinuationImpl {
    public AppThemeBinding billingHolder;
    public Object result;
    public final AppThemeBinding outer;
    public int label;

    public BillingContinuation(AppThemeBinding appThemeBinding, Continuation continuation) {
        super(continuation);
        this.outer = appThemeBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the low bits unchanged. It then re-enters
        // runBillingFlow with this object as its continuation and null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return AppThemeBinding.runBillingFlow(this.outer, null, this);
    }
}
