/*
 * Holds the suspended state of SuspendHelpers.processBind: its result, resume label, handler and
 * shared request reference. On resume it sets the sign bit of label and re-enters processBind with
 * itself as continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;

public final class BindContinuation extends ContinuationImpl {
    public Object result;
    public BindHandler handler;
    public int label;
    public Ref.ObjectRef request;

    public BindContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.processBind(null, this);
    }
}
