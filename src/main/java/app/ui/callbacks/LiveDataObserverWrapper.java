/*
 * Adapts a Function1 callback to androidx.lifecycle.Observer so LiveData can call it. Every mode
 * takes the same path: the callback is cast to ResultDispatcher and invoked with the new value.
 * Because equals and hashCode both go through the callback, two wrappers around equal callbacks
 * compare equal and hash alike.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;
import app.volume.panel.ResultDispatcher;

// Wraps a function as a LiveData observer; equality and hash follow the wrapped function.
public final class LiveDataObserverWrapper implements androidx.lifecycle.Observer {
    public final int mode;
    public final Function1 callback;

    public LiveDataObserverWrapper(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // A callback that is not a ResultDispatcher makes the cast throw ClassCastException on the
        // first update.
        switch (mode) {
            case 0:
                ((ResultDispatcher) callback).invoke(value);
                return;
            case 1:
                ((ResultDispatcher) callback).invoke(value);
                return;
            default:
                ((ResultDispatcher) callback).invoke(value);
                return;
        }
    }

    public final Function1 getCallback() {
        switch (mode) {
            case 0:
                return (ResultDispatcher) callback;
            case 1:
                return (ResultDispatcher) callback;
            default:
                return (ResultDispatcher) callback;
        }
    }

    public final boolean equals(Object o) {
        switch (mode) {
            case 0:
                // null and objects of other classes give false, since instanceof is false for
                // them. The other wrapper's callback is read through getCallback, which applies
                // the same cast.
                return o instanceof androidx.lifecycle.Observer && o instanceof LiveDataObserverWrapper ? ((ResultDispatcher) callback).equals(((LiveDataObserverWrapper) o).getCallback()) : false;
            case 1:
                return o instanceof androidx.lifecycle.Observer && o instanceof LiveDataObserverWrapper ? ((ResultDispatcher) callback).equals(((LiveDataObserverWrapper) o).getCallback()) : false;
            default:
                return o instanceof androidx.lifecycle.Observer && o instanceof LiveDataObserverWrapper ? ((ResultDispatcher) callback).equals(((LiveDataObserverWrapper) o).getCallback()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (mode) {
            case 0:
                // Consistent with equals: wrappers that are equal by callback return the
                // callback's hash.
                return ((ResultDispatcher) callback).hashCode();
            case 1:
                return ((ResultDispatcher) callback).hashCode();
            default:
                return ((ResultDispatcher) callback).hashCode();
        }
    }
}
