package app.coroutines;

import coroutineimpl.ContinuationBase;

/**
 * A single suspending step that may emit values through the given handler.
 */
public interface Step {
    Object run(Handler2 handler, ContinuationBase continuation);
}
