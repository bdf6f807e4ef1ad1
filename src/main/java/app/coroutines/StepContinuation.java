/*
 * Holds the suspended state of Stage.execute: stage, value, result and resume label. On resume it
 * sets the sign bit of label and re-enters execute on its owner with itself as continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationImpl {
    public Stage stage;
    public Object value;
    public Object result;
    public int label;
    public final Stage outer;

    public StepContinuation(Stage owner, Continuation continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
