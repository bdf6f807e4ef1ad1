/*
 * A Kotlin suspend lambda written as a SuspendLambda subclass. create builds a fresh instance
 * bound to the same controller, invoke creates one and runs it, and invokeSuspend does all the
 * work in one pass before returning Unit. Because every invocation works on a new instance,
 * launching it again shares no state between runs. The only state it carries is this$0, whose
 * context starts the settings screen.
 */
package app.volume.panel;

import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the main thread by VolumeController.requestVolumeRefresh, which the
 * panel calls when a ring, notification or system change, or a ringer change, needs Do Not
 * Disturb access that the app does not have: it opens the system screen that grants the access.
 * It never suspends.
 */
public final class OverlayShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VolumeController this$0;

    public OverlayShowCoroutine(VolumeController controller, Continuation continuation) {
        // An arity of 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.this$0 = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OverlayShowCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast only to match create's signature; invokeSuspend never reads it.
        return ((OverlayShowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        // The service is not an activity, so the screen needs a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.this$0.context.startActivity(intent);
        } catch (Exception e) {
            // A device without that screen only logs the failure.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
