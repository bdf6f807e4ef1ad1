/*
 * A ConnectivityManager network callback that only stores an owner object and an integer kind. It
 * overrides no callback method, so every network event reaches the base class's default handlers.
 */
package providers;

import android.net.ConnectivityManager;

/**
 * The network callback HomeActivity registers in onStart (for networks with internet) and
 * unregisters in onDestroy; owner is the screen and kind picks the lambda (1 for Home). The first
 * commit holds no override for it, so network changes reach the base callback only.
 */
public final class ServiceProviderFactory extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public ServiceProviderFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
