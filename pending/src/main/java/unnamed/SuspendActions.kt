package unnamed

import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Several suspend blocks share this class; caseIndex selects the block to run.
class SuspendActions(
    private val receiver: Any?,
    private val captured: Any?,
    private val caseIndex: Int,
) {
    /**
     * Leaves receiver null, so only cases that never cast receiver may be built this way. Those
     * are 0, 1, 2, 3, 5, 9, 11 and 12.
     */
    constructor(captured: Any?, caseIndex: Int) : this(null, captured, caseIndex)

    suspend operator fun invoke(argument: Any?): Any? = when (caseIndex) {

        0 -> {
            (captured as ChannelSource).collectTo(argument as SignalValue)
            Unit
        }

        1 -> {
            (captured as FlowSource).emitTo(argument as FlowCollector<Any?>)
            Unit
        }

        // Failures are reported as a wrapped result instead of being rethrown
        2 -> try {
            (captured as PendingTask).run(Unit)
            ResultWrapper(kotlin.Unit)
        } catch (th: Throwable) {
            ResultWrapper(FailureResult(
                th
            ))
        }

        3 -> {
            CoroutineHelpers.runAll(captured as List<*>, argument as DataStoreInitializer)
            Unit
        }

        // Passes only the pair's second element and returns the receiver's result instead of Unit.
        4 -> (receiver as suspend (Any?) -> Any?)((captured as Pair2).second)

        5 -> {
            ItemCollector.collectFrom(captured as ItemCollector, argument as ItemSource)
            Unit
        }

        6 -> {
            val showDialog = captured as State<kotlin.Boolean>
            // The value is read once at start. If it is false, this returns at once and the flag
            // is not cleared later.
            if (showDialog.value) {
                delay(5000L)
                (receiver as CacheRepository).pendingFlag.value = false
            }
            Unit
        }

        7 -> {
            (receiver as UriResolver).repository.importUri(captured as Uri)
            Unit
        }

        8 -> {
            val repository = receiver as LiveRepository
            val query = captured as String
            // Suspends until QueryTask finishes on the owner's dispatcher, and its result is
            // dropped.
            withContext(
                DispatcherHolder.dispatcherFor((repository.store.config as StoreConfig).owner),
                QueryTask(query)
            )
            Unit
        }

        // Hands items from the channel to the runner's action until the counter reaches zero
        9 -> {
            val runner = captured as FlowRunner
            val counter = runner.counter as AtomicCounter
            // Zero would make decrementAndGet skip past zero, and the loop would never stop.
            check(counter.remaining.get() > 0)
            while (true) {
                (runner.scope as CoroutineScope).coroutineContext.ensureActive()
                val action = runner.action as SuspendActions
                action((runner.channel as ItemChannel).receive())
                if (counter.remaining.decrementAndGet() == 0) {
                    break
                }
            }
            Unit
        }

        10 -> {
            val viewModel = receiver as AuthViewModel
            delay(1000L)
            // Launched in viewModelScope, so the load is not awaited. The flag turns true 6 s
            // after start whether or not it has finished.
            viewModel.viewModelScope.launch(block = ConfigLoadCoroutine(viewModel))
            delay(5000L)
            (captured as MutableState<kotlin.Boolean>).value = true
            Unit
        }

        11 -> {
            val ref = Collector()
            (captured as SuspendFlow).collect(EmitAdapter(ref, argument as FlowCollector<Any?>, 4))
        }

        12 -> {
            (captured as FlowCollector<Any?>).emit(argument)
            Unit
        }

        // Advances the index to the next list entry every three seconds, wrapping around
        else -> {
            delay(3000L)
            val index = captured as MutableIntState
            // Moves one step per call, so with size 3, index 2 becomes 0. An empty list throws
            // ArithmeticException.
            index.intValue = (index.intValue + 1) % (receiver as List<*>).size
            Unit
        }
    }
}
