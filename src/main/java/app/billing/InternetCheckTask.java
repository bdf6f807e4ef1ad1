/*
 * Resolves google.com to an InetAddress and returns null if resolution throws
 * UnknownHostException. Because the lookup can block, it is written as a Callable for an executor
 * thread.
 */
package app.billing;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class InternetCheckTask implements Callable {
    @Override
    public final Object call() {
        InetAddress byName;
        try {
            byName = InetAddress.getByName("google.com");
            return byName;
        } catch (UnknownHostException unused) {
            byName = null;
            return byName;
        }
    }
}
