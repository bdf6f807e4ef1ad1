package app.ads2;

import app.ads2.CompletionAdapter;
import adsinit.AdHost;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * kind selects behavior: 0 treats value as an AdHost (a Remote Config update listener).
 */
public final class AdEvent implements ConfigUpdateListener {
    public final int kind;
    public final Object value;

    public AdEvent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    private void onSubscribed(FirebaseRemoteConfigException result) {
    }

    private void notifyListeners(ConfigUpdate keys) {
    }

    /**
     * kind 0 ignores the result. The other kind was Remote Config's own realtime-client retry
     * listener (it set a back-off flag under its lock and then passed the error on); this app never
     * constructs it, so that branch is gone.
     */
    @Override // com.google.firebase.remoteconfig.ConfigUpdateListener
    public final void onError(FirebaseRemoteConfigException result) {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                break;
            }
        }
    }

    /**
     * For kind 0, activates the fetched config (activate() waits for both config caches with
     * whenAllComplete, which completes even if one fails). Then CompletionAdapter receives request
     * and host. Nothing happens when host.remoteConfig is null or kind is not 0.
     */
    @Override // com.google.firebase.remoteconfig.ConfigUpdateListener
    public final void onUpdate(ConfigUpdate request) {
        switch (kind) {
            case 0: {
                AdHost host = (AdHost) value;
                FirebaseRemoteConfig source = (FirebaseRemoteConfig) host.remoteConfig;
                if (source != null) {
                    Task chain = source.activate();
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
