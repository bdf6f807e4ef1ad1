/*
 * Adapts a connectivity result to ConfigCallback. It keeps the object that registered the receiver
 * and a kind number, so that one class can stand for several result handlers.
 */
package app.receiver;

import app.ads2.ConfigCallback;

/**
 * Connectivity result callback that the connectivity ActionReceiver (id 2) reports to: owner is the
 * object that registered the receiver and kind picks the lambda. Kind 15 is the Application's
 * process-wide receiver; it keeps nothing from the result (the first commit holds no body for it).
 */
public final class ReceiverCallback implements ConfigCallback {
    public final Object owner;
    public final int kind;

    /**
     * Both values are final, so a callback's kind never changes after construction.
     */
    public ReceiverCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean result) {
        // Kind 15, the only kind constructed, keeps nothing from the result.
    }
}
