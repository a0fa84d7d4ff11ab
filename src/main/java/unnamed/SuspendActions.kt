/*
 * Each block casts receiver, captured and the call argument to the types it expects, and a value
 * of the wrong type makes that cast throw. Several blocks reach internal members of
 * kotlinx.coroutines channel flows and DataStore. They do this either directly, which the
 * file-level suppressions and opt-in permit, or through PrivateCalls by member name. The other
 * blocks delay, change Compose state, call into view models or a repository, or forward values
 * between flows and collectors. Block 2 returns a ChannelResult and block 4 returns its receiver
 * function's result; the rest yield Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.core.AtomicInt
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.DataStore
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
     * Leaves receiver null, which suits only blocks 0, 1, 2, 3, 5, 9, 11 and 12. The others cast
     * receiver to a non-null type, and casting null that way throws NullPointerException.
     */
    constructor(captured: Any?, caseIndex: Int) : this(null, captured, caseIndex)

    /**
     * argument is read only by blocks 0, 1, 3, 5, 11 and 12. Any caseIndex outside 0..12, negative
     * values included, runs the else block.
     */
    suspend operator fun invoke(argument: Any?): Any? = when (caseIndex) {

        0 -> {
            // Calls ChannelFlow.collectTo by name on the captured flow, with argument as its
            // producer scope, and suspends until it returns.
            PrivateCalls.callSuspend(ChannelFlow::class.java, "collectTo", captured as ChannelFlow<*>, argument as ProducerScope<*>)
            Unit
        }

        1 -> {
            // Uses the same by-name pattern to call ChannelFlowOperator.flowCollect, with argument
            // as the collector.
            PrivateCalls.callSuspend(ChannelFlowOperator::class.java, "flowCollect", captured as ChannelFlowOperator<*, *>, argument as FlowCollector<Any?>)
            Unit
        }

        // Failures are reported as a wrapped result instead of being rethrown
        2 -> try {
            (captured as SendChannel<Any?>).send(Unit)
            // Reached only after send returns, and send can suspend while the channel has no room.
            ChannelResult.success(kotlin.Unit)
        } catch (th: Throwable) {
            ChannelResult.closed<kotlin.Unit>(
                th
            )
        }

        3 -> {
            // Runs the companion's runMigrations by name with the captured migration list and the
            // initializer API from argument.
            PrivateCalls.callSuspend(DataMigrationInitializer.Companion::class.java, "runMigrations", DataMigrationInitializer.Companion, captured as List<*>, argument as InitializerApi<*>)
            Unit
        }

        // Ignores the pair's first element: for captured Pair("id", 7) this returns receiver(7).
        4 -> (receiver as suspend (Any?) -> Any?)((captured as Pair<*, *>).second)

        // Suspends for as long as the collection of the DataStore's data flow runs, passing each
        // emitted value to argument.
        5 -> {
            (captured as DataStore<Any?>).data.collect(argument as FlowCollector<Any?>)
            Unit
        }

        6 -> {
            val showDialog = captured as State<kotlin.Boolean>
            // The state is read once at the start. If it is false, the block returns at once. If
            // it is true, pendingFlag is cleared after 5000 ms, even when the state turned false
            // during the wait.
            if (showDialog.value) {
                delay(5000L)
                (receiver as PlayerViewModel).pendingFlag.value = false
            }
            Unit
        }

        // Suspends until importUri returns, then drops its result.
        7 -> {
            (receiver as UriResolver).repository.importUri(captured as Uri)
            Unit
        }

        8 -> {
            // The live search is PlayerViewModel.search (LiveRepository holds only the parental PIN).
            val viewModel = receiver as PlayerViewModel
            val query = captured as String
            // Suspends until the search is started on the IO dispatcher, and its result is
            // dropped.
            withContext(
                Dispatchers.IO
            ) { viewModel.search(query) }
            Unit
        }

        // Hands items from the channel to the runner's action until the counter reaches zero
        9 -> {
            val runner = captured as SimpleActor<Any?>
            val counter = PrivateCalls.field(SimpleActor::class.java, "remainingMessages", runner) as AtomicInt
            // The counter must already be positive; otherwise check throws IllegalStateException
            // before any message is taken.
            check(counter.get() > 0)
            // Each pass throws CancellationException if the runner's scope is no longer active,
            // then suspends while the queue is empty, and runs consumeMessage on the received
            // item.
            while (true) {
                (PrivateCalls.field(SimpleActor::class.java, "scope", runner) as CoroutineScope).coroutineContext.ensureActive()
                val action = PrivateCalls.field(SimpleActor::class.java, "consumeMessage", runner) as suspend (Any?) -> Unit
                action((PrivateCalls.field(SimpleActor::class.java, "messageQueue", runner) as Channel<Any?>).receive())
                // A counter of 3 handles three messages. If the counter is raised during the loop,
                // it continues until the counter falls to zero again.
                if (counter.decrementAndGet() == 0) {
                    break
                }
            }
            Unit
        }

        10 -> {
            val viewModel = receiver as AuthViewModel
            delay(1000L)
            // The launched load is not awaited, so the flag is set about 6 s after start whether
            // or not loading has finished. The job belongs to viewModelScope, so cancelling this
            // block does not stop it.
            viewModel.viewModelScope.launch { ConfigLoadCoroutine(viewModel).loadConfig() }
            delay(5000L)
            (captured as MutableState<kotlin.Boolean>).value = true
            Unit
        }

        11 -> {
            // kotlinx's SharingStarted.Lazily command flow: START once the subscription count first exceeds 0.
            SharingStarted.Lazily.command(captured as StateFlow<Int>).collect(argument as FlowCollector<Any?>)
        }

        // Suspends until the captured collector has processed argument.
        12 -> {
            (captured as FlowCollector<Any?>).emit(argument)
            Unit
        }

        // Advances the index to the next list entry every three seconds, wrapping around
        else -> {
            delay(3000L)
            val index = captured as MutableIntState
            // With 4 entries the index wraps from 3 to 0. An empty list makes the remainder divide
            // by zero and throw ArithmeticException.
            index.intValue = (index.intValue + 1) % (receiver as List<*>).size
            Unit
        }
    }
}
