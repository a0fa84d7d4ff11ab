package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class SampledFlowCollector(
    val channel: SendChannel<IndexedValue<Any?>>,
    val index: Int
) : FlowCollector<Any?> {
    /**
     * Each value is sent wrapped with this flow's index, then emit yields before returning.
     */
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
