/*
 * Adapter that lets one object serve as both the completion listener and the cancellation listener
 * of a Play services Task, carrying the AdHost that either path needs.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import adsinit.AdHost;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * On success, starts AdInitTask in a coroutine on the Dispatchers.IO scope. Failure does nothing;
 * cancellation passes false to isRemoteConfigFetched.
 */
public final class TaskCompletionListener implements OnCompleteListener, OnCanceledListener {
    public final AdHost host;

    public TaskCompletionListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onCanceled() {
        Object ignored = RemoteConfig.defaults;
        // host.activity must be an Activity here.
        RemoteConfig.isRemoteConfigFetched((Activity) host.activity, false);
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // isSuccessful is false for both failed and cancelled tasks, so neither of them launches
        // AdInitTask.
        if (task.isSuccessful()) {
            // A fresh scope holding only the IO dispatcher, so the coroutine is not a child of any
            // caller's job; the null continuation makes AdInitTask a top-level coroutine body.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdInitTask(host, null));
        }
    }
}
