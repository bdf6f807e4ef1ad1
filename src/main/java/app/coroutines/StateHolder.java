/*
 * A FlowSlot whose volatile _state field can be read and compare-and-set atomically through the
 * static stateUpdater.
 */
package app.coroutines;

import flowinternal.FlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends FlowSlot {
    /**
     * A single updater serves every instance, so no separate atomic object is allocated per slot.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater =
        AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
    private volatile Object _state;
}
