@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class FlowCollector2 : FlowCollector<Any?> {
    val kind: Int
    val holder: Any?
    val argument: Any?
    val target: Any?

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        // Count 4 selects the else branch of emit.
        kind = 4
        holder = context
        argument = threadContextElements(context)
        val emitValue: suspend (Any?) -> Unit = { downstream.emit(it) }
        target = emitValue
    }

    constructor(holder: Any?, argument: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.argument = argument
        this.target = target
    }

    constructor(holder: Serializable, downstream: FlowCollector<Any?>, argument: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.target = downstream
        this.argument = argument
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Forwards the value only when its key differs from the previous one
                val previousKey = argument as Ref.ObjectRef<Any?>
                // kotlinx's DistinctFlowImpl, a private class: its keySelector and areEquivalent are read by name.
                val distinct = holder!!
                val key = (PrivateCalls.field(distinct.javaClass, "keySelector", distinct) as (Any?) -> Any?).invoke(value)
                val previous = previousKey.element
                // A stored key of NULL forwards unconditionally; otherwise the value passes only
                // when areEquivalent returns false.
                if (previous === NULL || !((PrivateCalls.field(distinct.javaClass, "areEquivalent", distinct) as (Any?, Any?) -> Boolean).invoke(previous, key))) {
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            1 -> {
                // Skips values while the predicate holds, then forwards everything
                val matched = holder as Ref.BooleanRef
                if (matched.element) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    val predicate = argument as suspend (Any?) -> Boolean
                    if (!predicate(value)) {
                        // Once set, matched.element stays true, so later values skip the predicate.
                        matched.element = true
                        (target as FlowCollector<Any?>).emit(value)
                    }
                }
            }

            2 -> {
                val counter = holder as Ref.IntRef
                // Incremented before the check: with element starting at 0, the first value already
                // gives 1 and is emitted before the abort.
                val consumed = ++counter.element
                val downstream = target as FlowCollector<Any?>
                if (consumed >= 1) {
                    downstream.emit(value)
                    throw AbortFlowException(argument!!)
                } else {
                    downstream.emit(value)
                }
            }

            3 -> {
                val event = value as BackEventCompat
                // With one element or none in the list, the event is ignored.
                if ((holder as State<List<*>>).value.size > 1) {
                    (argument as MutableState<Boolean>).value = true
                    (target as MutableFloatState).floatValue = event.progress
                }
            }

            else -> {
                // Every count other than 0 to 3, including 4, ends here.
                withContextUndispatched(
                    holder as CoroutineContext,
                    value,
                    argument!!,
                    target as suspend (Any?) -> Unit
                       )
            }
        }
    }
}
