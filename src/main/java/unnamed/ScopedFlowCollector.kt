/*
 * Collector for a transform-latest channel flow. Each emitted value cancels the transform still
 * running for the previous value and waits for it to end. It then launches a new transform in the
 * given scope and stores its job in the shared jobRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.launch

internal class ScopedFlowCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val flow: ChannelFlowTransformLatest<*, *>,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel the previous collection and wait for it before starting the next one
        val job = jobRef.element
        // Null on the first value, when no transform has been launched yet.
        if (job != null) {
            job.cancel(CancellationException("Child of the scoped flow was cancelled"))
            job.join()
        }
        // UNDISPATCHED runs the transform on the emitting thread up to its first suspension,
        // before emit returns.
        jobRef.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = { StreamCollectCoroutine().transform(flow, collector, value) }
        )
    }
}
