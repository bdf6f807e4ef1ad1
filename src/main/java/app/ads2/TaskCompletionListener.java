package app.ads2;

import I5.Intrinsics;
import S5.D_2;
import S5.w_2;
import X4.AdHost;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * On success, starts AdLoadTask in a coroutine on the D_2.b scope. Failure does nothing;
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
        // host.c must be an Activity here.
        RemoteConfig.isRemoteConfigFetched((Activity) host.c, false);
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.e(task, "task");
        if (task.isSuccessful()) {
            w_2.k(w_2.a(D_2.b), null, new AdLoadTask(host, null), 3);
        }
    }
}
