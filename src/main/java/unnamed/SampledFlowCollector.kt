package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class SampledFlowCollector(
    val collector: SendChannel<IndexedValue<Any?>>,
    val bufferSize: Int
) : FlowCollector<Any?> {
    /**
     * Each value is sent wrapped with bufferSize as its index, then emit yields before returning.
     */
    override suspend fun emit(value: Any?) {
        collector.send(IndexedValue(bufferSize, value))
        yield()
    }
}
