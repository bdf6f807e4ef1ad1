package app.coroutines;

import coroutineimpl.ContinuationBase;

import coroutinekit.CoroutineJob;

import coroutinestate.SuspendMarker;

public final class DispatchContinuation extends ContinuationBase {
    public FlowStep step;
    public Handler2 handler;
    public StateHolder state;
    public CoroutineJob job;
    public Object value;
    public Object result;
    public int label;
    public final FlowStep outer;

    public DispatchContinuation(FlowStep flowBridge, ContinuationBase continuation) {
        super(continuation);
        this.outer = flowBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the sibling continuations, run()'s return value is discarded here, and
        // COROUTINE_SUSPENDED is always reported to the caller.
        this.outer.run(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
