/*
 * Runs a transformLatest flow by hand. It calls the library's internal ChannelFlowTransformLatest
 * members, which the file-level suppressions make reachable. run collects the upstream flow
 * through ScopedFlowCollector, and transform applies the stored block to one value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlin.jvm.internal.Ref.ObjectRef

// ChannelFlowTransformLatest keeps its transform and upstream flow private; PrivateCalls reads them by name.
class StreamCollectCoroutine {

    /**
     * Invokes the stored block with collector as receiver and input as argument, the same call
     * shape as a transformLatest lambda.
     */
    suspend fun transform(
        flow: ChannelFlowTransformLatest<*, *>,
        collector: FlowCollector<Any?>,
        input: Any?,
    ) {
        (PrivateCalls.field(ChannelFlowTransformLatest::class.java, "transform", flow) as suspend FlowCollector<Any?>.(Any?) -> Unit)(collector, input)
    }

    /**
     * The upstream field is declared on the superclass ChannelFlowOperator, so the lookup names
     * that class. Each upstream value then goes to ScopedFlowCollector with the job holder, scope,
     * flow and downstream collector.
     */
    suspend fun run(
        flow: ChannelFlowTransformLatest<*, *>,
        scope: CoroutineScope,
        collector: FlowCollector<Any?>,
    ) {
        // Shared holder for the job started by the collector
        val job = ObjectRef<Job?>()
        (PrivateCalls.field(ChannelFlowOperator::class.java, "flow", flow) as Flow<Any?>).collect(
            ScopedFlowCollector(job, scope, flow, collector)
        )
    }
}
