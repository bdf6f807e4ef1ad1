/*
 * Holds the suspended state of SuspendHelpers.processRequest: a shared request reference, result
 * and label. On resume it sets the sign bit of label and re-enters processRequest with two null
 * arguments.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Ref.ObjectRef request;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.processRequest(null, null, this);
    }
}
