@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

// Flow selected by mode: 0 runs the block on the collector before collecting the upstream, 1 hands an
// upstream failure to the block, any other mode combines an array of flows through a transform.
class TransformingFlow : Flow<Any?> {
    val mode: Int
    val block: Any?
    val upstream: Any?

    constructor(upstream: Flow<*>, block: suspend (FlowCollector<Any?>, Throwable) -> Unit) {
        mode = 1
        this.upstream = upstream
        this.block = block
    }

    constructor(block: Serializable, upstream: Any?, mode: Int) {
        this.mode = mode
        this.block = block
        this.upstream = upstream
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val action = block as suspend FlowCollector<Any?>.() -> Unit
                // The block's emissions reach the collector before any upstream value. If the
                // block throws, the upstream is never collected.
                flow<Any?> { action() }.collect(collector)
                (upstream as Flow<Any?>).collect(collector)
            }
            1 -> {
                // The transform runs only when a non-null cause comes back.
                val cause = (upstream as Flow<Any?>).catchImpl(collector)
                if (cause != null) {
                    val transform = block as suspend (FlowCollector<Any?>, Throwable) -> Unit
                    transform(collector, cause)
                }
            }
            else -> {
                // Here block holds the flows and upstream the transform of their latest values.
                val flows = block as Array<Flow<Any?>>
                // The transform takes exactly three values, so the array needs at least three
                // flows. combine emits only after every flow has emitted once.
                val transform = upstream as suspend (Any?, Any?, Any?) -> Any?
                combine(*flows) { values -> transform(values[0], values[1], values[2]) }.collect(collector)
            }
        }
    }
}
