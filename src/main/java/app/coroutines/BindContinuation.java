package app.coroutines;

import coroutineimpl.ContinuationBase;

import runtime.ObjectHolder;

import coroutinecore.Continuation;

public final class BindContinuation extends ContinuationBase {
    public Object result;
    public BindHandler handler;
    public int label;
    public ObjectHolder request;

    public BindContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume so processBind continues at the saved label with the stored handler.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.processBind(null, this);
    }
}
