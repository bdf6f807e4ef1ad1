/*
 * Runs as a Kotlin coroutine body that hands a list of styles to CustomizeStylesActivity. It
 * stores the list's size in styleCounter and the list itself in savedStyles. invoke builds a fresh
 * instance through create and runs invokeSuspend at once with Unit, so the body runs on whichever
 * dispatcher launched it and never suspends.
 */
package app.ui.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class ListSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomizeStylesActivity activity;
    public final List items;

    public ListSizeCoroutine(CustomizeStylesActivity activity, List items, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.items = items;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ListSizeCoroutine(activity, items, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        ListSizeCoroutine coroutine = (ListSizeCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result, so both
        // activity fields keep their old values in that case.
        ResultKt.throwOnFailure(result);
        int size = items.size();
        // Example: a list of 7 saved styles sets styleCounter to 7. The list is stored by
        // reference, so later changes to it are visible through savedStyles.
        activity.styleCounter = size;
        // The list is kept for the save dialog, which looks for a saved style of the same name.
        activity.savedStyles = items;
        return Unit.INSTANCE;
    }
}
