/*
 * Holds the suspended state of Processor.process: the processor, result and resume label. On
 * resume it sets the sign bit of label and re-enters process on its owner with itself as
 * continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProcessorContinuation extends ContinuationImpl {
    public Processor processor;
    public Object result;
    public int label;
    public final Processor outer;

    public ProcessorContinuation(Processor owner, Continuation continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, this);
    }
}
