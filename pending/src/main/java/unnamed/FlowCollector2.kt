package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class FlowCollector2 : FlowCollector<Any?> {
    val switchClauseCount: Int
    val holder: Any?
    val argument: Any?
    val target: Any?

    constructor(downstream: FlowCollector<Any?>, context: uu) {
        // Count 4 selects the else branch of emit.
        switchClauseCount = 4
        holder = context
        argument = uo0.i0(context)
        val emitValue: suspend (Any?) -> Unit = { downstream.emit(it) }
        target = emitValue
    }

    constructor(holder: Any?, argument: Any?, target: Any?, switchClauseCount: Int) {
        this.switchClauseCount = switchClauseCount
        this.holder = holder
        this.argument = argument
        this.target = target
    }

    constructor(holder: Serializable, downstream: FlowCollector<Any?>, argument: Any?, switchClauseCount: Int) {
        this.switchClauseCount = switchClauseCount
        this.holder = holder
        this.target = downstream
        this.argument = argument
    }

    override suspend fun emit(value: Any?) {
        when (switchClauseCount) {
            0 -> {
                // Forwards the value only when its key differs from the previous one
                val previousKey = argument as ql1
                val distinct = holder as p30
                val key = distinct.r.invoke(value)
                val previous = previousKey.q
                // A stored key of rp0.d forwards unconditionally; otherwise the value passes only
                // when distinct.s returns false.
                if (previous === rp0.d || !(distinct.s.invoke(previous, key) as Boolean)) {
                    previousKey.q = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            1 -> {
                // Skips values while the predicate holds, then forwards everything
                val matched = holder as ml1
                if (matched.q) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    val predicate = argument as suspend (Any?) -> Boolean
                    if (!predicate(value)) {
                        // Once set, matched.q stays true, so later values skip the predicate.
                        matched.q = true
                        (target as FlowCollector<Any?>).emit(value)
                    }
                }
            }

            2 -> {
                val counter = holder as ol1
                // Incremented before the check: with q starting at 0, the first value already
                // gives 1 and goes through rp0.D.
                val consumed = ++counter.q
                val downstream = target as FlowCollector<Any?>
                if (consumed >= 1) {
                    rp0.D(downstream, value, argument)
                } else {
                    downstream.emit(value)
                }
            }

            3 -> {
                val event = value as ae
                // With one element or none in the list, the event is ignored.
                if ((holder as State<List<*>>).value.size > 1) {
                    (argument as MutableState<Boolean>).value = true
                    (target as MutableFloatState).floatValue = event.c
                }
            }

            else -> {
                // Every count other than 0 to 3, including 4, ends here.
                z21.O(
                    holder as uu,
                    value,
                    argument,
                    target as suspend (Any?) -> Unit
                       )
            }
        }
    }
}
