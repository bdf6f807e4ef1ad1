/*
 * A coroutine step that runs against a handler through the given continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Step {
    Object run(Handler2 handler, ContinuationImpl continuation);
}
