/*
 * Closes a rename dialog from a coroutine. When the activity has a style being edited, it then
 * schedules a StyleNameTask in mode 8 with the activity and the dialog's text field. invoke copies
 * the lambda with create and runs invokeSuspend directly with Unit, so nothing suspends. The task
 * goes to the main looper, so it runs on the main thread whatever thread the coroutine used.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.appcompat.app.AlertDialog;
import app.ui.callbacks.StyleNameTask;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class RenameDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog dialog;
    public final CustomizeStylesActivity activity;
    public final AppCompatEditText input;

    public RenameDialogCoroutine(AlertDialog dialog, CustomizeStylesActivity activity, AppCompatEditText input, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = activity;
        this.input = input;
    }

    public final Continuation create(Object value, Continuation continuation) {
        CustomizeStylesActivity activity = this.activity;
        AppCompatEditText input = this.input;
        return new RenameDialogCoroutine(dialog, activity, input, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        RenameDialogCoroutine coroutine = (RenameDialogCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, before the dialog is touched.
        ResultKt.throwOnFailure(result);
        dialog.dismiss();
        CustomizeStylesActivity activity = this.activity;
        // With no currentStyle the dialog still closes, but no task is posted.
        if (activity.currentStyle != null) {
            // A new main-looper Handler is made for each call. The 50 ms delay is a minimum, not
            // an exact time, and counts from after the dismiss call.
            new Handler(Looper.getMainLooper()).postDelayed(new StyleNameTask(8, activity, this.input), 50L);
        }
        return Unit.INSTANCE;
    }
}
