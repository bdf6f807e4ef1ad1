package app.coroutines;

import coroutineimpl.ContinuationBase;

import actions.CompositeAction;

import flowinternal.InternalFlow;

public final class SourceContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CompositeAction outer;
    public InternalFlow sourceFlow;

    public SourceContinuation(CompositeAction sharedHolder, ContinuationBase continuation) {
        super(continuation);
        this.outer = sharedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells run() this is a resume from the saved label, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
