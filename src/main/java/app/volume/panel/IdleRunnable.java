/*
 * A Runnable whose run is empty, so posting or calling it has no effect whatever kind it was built
 * with.
 */
package app.volume.panel;

/**
 * A runnable that does nothing, the placeholder value of a runnable field until the real one is
 * set (kind 0, the only kind).
 */
public final class IdleRunnable implements Runnable {
    public final int kind;

    public IdleRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
