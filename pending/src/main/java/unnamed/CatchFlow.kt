package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Passes the upstream values through and runs [action] once the upstream ends:
 * with the failure on error (which is rethrown afterwards), or with null on normal completion.
 */
class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // This also catches cancellation, and the original exception is always rethrown after
            // action runs.
            invokeSafely(ThrowingCollector(e), action, e)
            throw e
        }
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action(null)
        } finally {
            // Released even when action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
