package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block that applies [funRef] to the incoming value and emits the result.
 * [caseId] 0 passes the value itself, 1 spreads a three-element array and any other
 * value spreads a two-element array.
 */
class FlowTransformLambda(val caseId: Int, val funRef: Function<*>) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // value must be an array with at least three elements for case 1, or two otherwise. A
        // shorter array or a non-array throws before anything is emitted.
        val result = when (caseId) {
            0 -> (funRef as suspend (Any?) -> Any?).invoke(value)
            1 -> {
                val args = value as Array<Any?>
                (funRef as suspend (Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2])
            }
            else -> {
                val args = value as Array<Any?>
                (funRef as suspend (Any?, Any?) -> Any?).invoke(args[0], args[1])
            }
        }
        collector.emit(result)
    }
}
