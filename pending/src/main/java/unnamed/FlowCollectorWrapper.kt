package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/** A [Flow] whose way of collecting [source] is selected by [kind]. */
class FlowCollectorWrapper(
    val source: Any?,
    val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as DelegatingFlow).collect {
                collector.emit(it)
            }
            // Only an abort raised by this collection ends it quietly; any other exception
            // propagates to the caller.
            1 -> {
                val completed = Any()
                val flowOwner = Token()
                try {
                    (source as SourceFlow).collect(AbortingCollector(flowOwner, collector, completed, 2))
                } catch (exception: AbortFlowException) {
                    // Only an abort raised by this collection ends it quietly.
                    if (exception.owner !== completed) throw exception
                }
            }
            else -> {
                val context = coroutineContext
                val safeCollector = SafeCollector(collector, context)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit)(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
