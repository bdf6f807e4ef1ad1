package app.ads2;

import C2.ScheduleEventTask;
import D2.CompletionAdapter;
import X4.AdHost;
import q4.a_2;
import q4.c_2;
import q4.e_2;
import r4.j;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * kind selects behavior: 0 treats value as an AdHost, any other kind as a j.
 */
public final class AdEvent {
    public final int kind;
    public final Object value;

    public AdEvent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    private void onSubscribed(e_2 result) {
    }

    private void notifyListeners(a_2 keys) {
    }

    /**
     * kind 0 ignores the result. Otherwise d is set under the j's lock and g is called after the
     * lock is released.
     */
    public final void deliver(e_2 result) {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                j deferred = (j) value;
                synchronized (deferred) {
                    deferred.d = true;
                }
                ((j) value).g(result);
                break;
            }
        }
    }

    /**
     * For kind 0, starts both loads and waits for both with whenAllComplete, which completes even
     * if one fails. Then ScheduleEventTask runs on source.c and CompletionAdapter receives request
     * and host. Nothing happens when host.d is null or kind is not 0.
     */
    public final void request(a_2 request) {
        switch (kind) {
            case 0: {
                AdHost host = (AdHost) value;
                c_2 source = (c_2) host.d;
                if (source != null) {
                    Task remoteTask = source.d.b();
                    Task localTask = source.e.b();
                    Task combined = Tasks.whenAllComplete(new Task[]{remoteTask, localTask});
                    ScheduleEventTask worker = new ScheduleEventTask(7, source, remoteTask, localTask);
                    Task chain = combined.continueWithTask(source.c, worker);
                    if (chain != null) {
                        chain.addOnCompleteListener(new CompletionAdapter(7, request, host));
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
