/*
 * One shared instance serves every caller. select answers each request with a single entry,
 * Proxy.NO_PROXY, so connections go straight to the host, and connectFailed ignores failures.
 */
package elnorel;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared selector that routes every request directly, never through a proxy.
 */
public final class NullProxySelector extends ProxySelector {
    public static final NullProxySelector INSTANCE = new NullProxySelector();

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        // A null URI throws IllegalArgumentException instead of returning a route.
        if (uri != null) {
            // The Kotlin listOf with one element returns an unmodifiable list, so callers must not
            // add to or change it.
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }
}
