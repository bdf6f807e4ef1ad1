/*
 * Receives one value inside a coroutine and may suspend through the given continuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Handler2 {
    Object handle(Object value, Continuation continuation);
}
