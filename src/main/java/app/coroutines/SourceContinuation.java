/*
 * Holds the suspended state of CompositeAction.run: the source flow, result and resume label. On
 * resume it sets the sign bit of label and re-enters run on the owning action, returning its
 * result.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import actions.CompositeAction;

import kotlinx.coroutines.flow.Flow;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CompositeAction outer;
    public Flow sourceFlow;

    public SourceContinuation(CompositeAction sharedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.outer = sharedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
