/*
 * Pairs an ActionReceiver with the IntentFilter it listens under, along with a mutable active flag
 * that starts false.
 */
package app.receiver;

import app.ui.callbacks.ActionReceiver;
import android.content.IntentFilter;

public final class Receiver {
    public final ActionReceiver receiver;
    public final IntentFilter filter;
    public boolean active;

    public Receiver(IntentFilter intentFilter, ActionReceiver action) {
        this.filter = intentFilter;
        this.receiver = action;
    }

    /**
     * Shows the receiver and the filter, but not the active flag.
     */
    public final String toString() {
        StringBuilder buf = new StringBuilder(128);
        buf.append("Receiver{");
        buf.append(receiver);
        buf.append(" filter=");
        buf.append(filter);
        buf.append("}");
        return buf.toString();
    }
}
