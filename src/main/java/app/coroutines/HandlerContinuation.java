/*
 * Holds the suspended state of SimpleItemBinding.run: binding, handler, result and resume label.
 * On resume it sets the sign bit of label, re-enters run on the owning binding with itself, and
 * returns what run returns.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import bindings.SimpleItemBinding;

public final class HandlerContinuation extends ContinuationImpl {
    public SimpleItemBinding binding;
    public Handler2 handler;
    public Object result;
    public int label;
    public final SimpleItemBinding outer;

    public HandlerContinuation(SimpleItemBinding owner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
