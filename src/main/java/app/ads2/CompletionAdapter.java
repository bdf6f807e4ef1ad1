/*
 * Bridges a finished Task to a coroutine: onComplete ignores the task itself and starts
 * ConfigDispatchTask with the update and host it was built with. All three fields are fixed at
 * construction.
 */
package app.ads2;

import adsinit.AdHost;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runs when activate() after a Remote Config update has finished (kind 7, the only kind the app
 * builds): copies the updated keys into the REMOTE_CONFIG_PREFS store through ConfigDispatchTask,
 * on the IO dispatcher. The task's outcome is not checked; whenAllComplete always completes.
 */
public final class CompletionAdapter implements OnCompleteListener {
    public final int kind;
    public final ConfigUpdate update;
    public final AdHost host;

    public CompletionAdapter(int kind, ConfigUpdate update, AdHost host) {
        this.kind = kind;
        this.update = update;
        this.host = host;
    }

    @Override
    public final void onComplete(Task task) {
        // A new scope is made per completion and kept nowhere, so the launched copy is tied to no
        // lifecycle and nothing here cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigDispatchTask(this.update, this.host, null));
    }
}
