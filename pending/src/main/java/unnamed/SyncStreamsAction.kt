package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.seldadex.fiujobo.data.model.ConfigResponse
import com.seldadex.fiujobo.data.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class SyncStreamsAction(
    val callCtx: Any?,
    val sync: Any?,
    val callsite: Int
) {
    /**
     * Leaves callCtx null, so this constructor only suits callsites that never read callCtx.
     */
    constructor(sync: Any?, callsite: Int) : this(null, sync, callsite)

    /**
     * Runs the body selected by [callsite]. Callsites 2, 6, 8 and any other value
     * above 7 read their input from [param]; the rest use the captured [callCtx].
     */
    suspend fun syncStreams(param: Any?): Any? {
        return when (callsite) {
            0 -> {
                callCtx as LoginRepository
                sync as ConfigResponse?
                callCtx.dns.value = sync?.dns
                // Both a null config and a null list store an empty list, so dnsList never becomes
                // null here.
                callCtx.dnsList.value = sync?.dnsList ?: emptyList()
                Unit
            }

            1 -> {
                callCtx as LoginRepository
                sync as String
                callCtx.dns.value = sync
                callCtx.loginState.value = LoginSuccess
                Unit
            }

            2 -> {
                val current = param as by1
                // A current value that is not an lw gives false, as does one whose a exceeds the
                // captured a. Equal values give true, e.g. 5 against 5.
                if (current !is lw || current.a > (sync as by1).a) false else true
            }

            3 -> {
                ((callCtx as Map<*, *>)[(sync as MutableState<*>).value as String] as FocusRequester?)?.requestFocus()
                Unit
            }

            4 -> {
                callCtx as CacheRepository
                // An existing selection is kept. Only an empty selection is filled.
                if ((sync as State<*>).value as LiveStream? != null && callCtx.selected.value == null) {
                    callCtx.select(sync.value as LiveStream)
                }
                Unit
            }

            5 -> {
                (callCtx as List<LiveStream>)
                    .groupBy { it.categoryId ?: "" }
                    .let { (sync as CacheRepository).categories.putAll(it) }
                Unit
            }

            6 -> {
                val coroutineContext = (param as CoroutineScope).coroutineContext
                val block = sync as () -> Any?
                try {
                    // Registers a cancellation handler that interrupts the current thread while the block runs
                    val threadState = a22()
                    threadState.v = sp0.m0(sp0.j0(coroutineContext), true, threadState)
                    val state = a22.w
                    while (true) {
                        val current = state.get(threadState)
                        // States 2 and 3 skip straight to the block. Any other nonzero state
                        // throws.
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                a22.l(current)
                                throw NullPointerException()
                            }
                        } else if (!state.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            return block()
                        } finally {
                            // Runs whether the block returns or throws.
                            threadState.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            7 -> {
                callCtx as LoginRepository
                callCtx.loginState.value = DefaultSelection
                (sync as FocusRequester).requestFocus()
                Unit
            }

            8 -> {
                throw NullPointerException()
            }

            else -> {
                // True when any requested key is not yet among the stored keys
                val keys = (param as lh1).a().keys.map { (it as jh1).a }
                sync as Set<String>
                // An empty set gives false, because nothing is missing.
                if (sync !== mu1.a) {
                    var missing = false
                    for (s in sync) {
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
