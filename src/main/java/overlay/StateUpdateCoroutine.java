/*
 * Coroutine body that calls the overlay's showVolumePanel with the stored flag and true, finishing
 * in a single step because it never suspends.
 */
package overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final VolumePanelOverlay owner;

    public StateUpdateCoroutine(VolumePanelOverlay volumePanelOverlay, boolean z, Continuation continuation) {
        super(2, continuation);
        this.owner = volumePanelOverlay;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same overlay and flag for each start, as the
        // coroutine machinery expects.
        return new StateUpdateCoroutine(this.owner, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateUpdateCoroutine stateUpdateCoroutine = (StateUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately and returns Unit whatever it produced.
        stateUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any panel call.
        ResultKt.throwOnFailure(obj);
        this.owner.showVolumePanel(this.flag, true);
        return Unit.INSTANCE;
    }
}
