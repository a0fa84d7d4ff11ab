package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SampledFlowCollector(
    val collector: MutableStateHolder,
    val bufferSize: Int
) : FlowCollector<Any?> {
    /**
     * Each value is wrapped with bufferSize, then emit waits before returning.
     */
    override suspend fun emit(value: Any?) {
        collector.collect(SampledValue(bufferSize, value))
        BackHandlerEffect.suspendUntilResumed()
    }
}
