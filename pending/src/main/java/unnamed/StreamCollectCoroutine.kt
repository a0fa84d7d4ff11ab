package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.ObjectRef

class StreamCollectCoroutine {

    suspend fun transform(
        state: StreamState,
        collector: FlowCollector<Any?>,
        input: Any?,
    ) {
        state.transform(collector, input)
    }

    suspend fun run(
        state: StreamState,
        scope: CoroutineScope,
        collector: FlowCollector<Any?>,
    ) {
        // Shared holder for the job started by the collector
        val job = ObjectRef<Job?>()
        // One holder is made per run and starts null; every value from this source reaches the
        // same collector and holder.
        state.source.collect(
            ScopedFlowCollector(job, scope, state, collector)
        )
    }
}
