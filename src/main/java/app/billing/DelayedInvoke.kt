/*
 * Two suspend lambdas with the same body, each waiting one second before running its action; they
 * differ only in which path launches them. The action's return value is discarded.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Coroutine body of the share rows (About and Settings): after the chooser opened, waits a second
 * and then runs [action], which lifts the screen's share guard. The launch supplies the
 * continuation, so the second constructor argument, which the callers pass as null, is not used.
 */
class DelayedInvokeCoroutine(
    private val action: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the launching scope is cancelled during the wait, delay throws CancellationException
        // and action never runs.
        delay(1000L)
        action()
    }
}

/**
 * The same as [DelayedInvokeCoroutine] for the path where the chooser could not be opened: waits a
 * second and then runs [action] so that a new attempt is possible.
 */
class DelayedInvokeRetryCoroutine(
    private val action: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        action()
    }
}
