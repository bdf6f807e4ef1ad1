package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds the suspended state of a FlowStep run: step, handler, slot, job, value, result and resume
 * label. On resume it re-enters run on the owning FlowStep with itself as continuation.
 */
public final class DispatchContinuation extends ContinuationImpl {
    public FlowStep step;
    public Handler2 handler;
    public StateHolder state;
    public Job job;
    public Object value;
    public Object result;
    public int label;
    public final FlowStep outer;

    public DispatchContinuation(FlowStep flowBridge, ContinuationImpl continuation) {
        super(continuation);
        this.outer = flowBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of run is discarded. This method reports COROUTINE_SUSPENDED to its
        // caller whatever run produced.
        this.outer.run(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
