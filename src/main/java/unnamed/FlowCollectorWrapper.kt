/*
 * Wraps a source as a Flow and picks how to run it each time it is collected. Kind 0 re-emits each
 * value of a source flow. Kind 1 collects the source with a FlowCollector2 built from a shared
 * counter, the downstream collector, an owner token and 2. Any other kind calls the source as a
 * suspend function on a SafeCollector tied to the current coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/** A [Flow] whose way of collecting [source] is selected by [kind]. */
class FlowCollectorWrapper(
    val source: Any?,
    val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect {
                collector.emit(it)
            }
            1 -> {
                val owner = Any()
                val counter = Ref.IntRef()
                try {
                    (source as Flow<Any?>).collect(FlowCollector2(counter, collector, owner, 2))
                } catch (exception: AbortFlowException) {
                    // Only an abort raised by this collection ends it quietly.
                    if (exception.owner !== owner) throw exception
                }
            }
            else -> {
                val context = coroutineContext
                val safeCollector = SafeCollector(collector, context)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit)(safeCollector)
                } finally {
                    // This runs in finally, so the SafeCollector is released whether the source
                    // block returns or throws.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
