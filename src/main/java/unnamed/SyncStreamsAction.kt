/*
 * Bundles several small suspend bodies into one object, and kind picks which body runs. Most kinds
 * cast receiver to a view model and captured to a value, then write into that model's observable
 * state. Kind 2 compares datastore versions, kind 6 runs a blocking block that job cancellation
 * can interrupt, and the else branch checks preference keys. Callers must pair each kind with the
 * receiver, captured and param types its branch casts to, or a ClassCastException follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.core.Data
import androidx.datastore.migrations.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.job
import com.seldadex.fiujobo.data.model.ConfigResponse
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class SyncStreamsAction(
    val receiver: Any?,
    val captured: Any?,
    val kind: Int
) {
    /**
     * Leaves receiver null, so this constructor only suits callsites that never read receiver.
     */
    constructor(captured: Any?, kind: Int) : this(null, captured, kind)

    /**
     * Runs the body selected by [kind]. Kinds 2, 6, 8 and any other value
     * above 7 read their input from [param]; the rest use the captured [receiver].
     */
    suspend fun run(param: Any?): Any? {
        return when (kind) {
            0 -> {
                receiver as AuthViewModel
                captured as ConfigResponse?
                receiver.activeUrl.value = captured?.dns
                receiver.dnsList.value = captured?.dnsList ?: emptyList()
                Unit
            }

            1 -> {
                receiver as AuthViewModel
                captured as String
                // The URL is stored before loginState becomes SuccessState, so observers of the
                // success already see it.
                receiver.activeUrl.value = captured
                receiver.loginState.value = SuccessState
                Unit
            }

            2 -> {
                val current = param as androidx.datastore.core.State<*>
                // True only when current is Data and its version does not exceed captured's.
                // Versions 3 and 3 give true, 4 and 3 give false, and a state that is not Data
                // gives false.
                if (current !is Data<*> || current.version > (captured as androidx.datastore.core.State<*>).version) false else true
            }

            3 -> {
                ((receiver as Map<*, *>)[(captured as MutableState<*>).value as String] as FocusRequester?)?.requestFocus()
                Unit
            }

            4 -> {
                receiver as PlayerViewModel
                // Plays only when the captured state holds a stream and no stream is selected yet,
                // so an existing selection is never replaced.
                if ((captured as State<*>).value as LiveStream? != null && receiver.selectedStream.value == null) {
                    receiver.playStream(captured.value as LiveStream)
                }
                Unit
            }

            // Null category ids group under the empty string. Streams with ids a, null, a give key
            // "a" with two items and key "" with one, and putAll replaces cached lists stored
            // under those keys.
            5 -> {
                (receiver as List<LiveStream>)
                    .groupBy { it.categoryId ?: "" }
                    .let { (captured as PlayerViewModel).categoryCache.putAll(it) }
                Unit
            }

            6 -> {
                val coroutineContext = (param as CoroutineScope).coroutineContext
                val block = captured as () -> Any?
                try {
                    // Registers a cancellation handler that interrupts the current thread while the block runs
                    val threadState = ThreadState()
                    threadState.setup(coroutineContext.job)
                    val state = PrivateCalls.field(ThreadState::class.java, "_state\$volatile\$FU", null) as AtomicIntegerFieldUpdater<ThreadState>
                    // The state is read through a reflected updater. A value of 0 is confirmed
                    // with compare-and-set and retried if that fails, 2 and 3 go straight to the
                    // block, and any other value is passed to invalidState.
                    while (true) {
                        val current = state.get(threadState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                PrivateCalls.call(ThreadState::class.java, "invalidState", threadState, current)
                                throw NullPointerException()
                            }
                        } else if (!state.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            return block()
                        } finally {
                            // Running this in finally clears the interrupt handling whether block
                            // returns or throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Turns an interrupt into cancellation and keeps the InterruptedException as
                    // the cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            7 -> {
                receiver as AuthViewModel
                // A refusal of the stored login at the start (SplashScreen) stays for the form to show.
                if (receiver.loginState.value !is ErrorState) receiver.loginState.value = IdleState
                (captured as FocusRequester).requestFocus()
                Unit
            }

            8 -> {
                throw NullPointerException()
            }

            else -> {
                // True when any requested key is not yet among the stored keys
                val keys = (param as Preferences).asMap().keys.map { (it as Preferences.Key<*>).name }
                captured as Set<String>
                // MIGRATE_ALL_KEYS is matched by identity and always answers true. An empty
                // requested set answers false.
                if (captured !== MIGRATE_ALL_KEYS) {
                    var missing = false
                    for (s in captured) {
                        if (s !in keys) {
                            missing = true
                            break
                        }
                    }
                    missing
                } else {
                    true
                }
            }
        }
    }
}
