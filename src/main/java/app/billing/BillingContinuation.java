package app.billing;

import appstate.AppThemeBinding;

import coroutineimpl.ContinuationBase;

public final class BillingContinuation extends ContinuationBase {
    public AppThemeBinding billingHolder;
    public Object result;
    public final AppThemeBinding outer;
    public int label;

    public BillingContinuation(AppThemeBinding appThemeBinding, ContinuationBase continuation) {
        super(continuation);
        this.outer = appThemeBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so runBillingFlow continues from the saved label with the
        // stored holder.
        this.label |= Integer.MIN_VALUE;
        return AppThemeBinding.runBillingFlow(this.outer, null, this);
    }
}
