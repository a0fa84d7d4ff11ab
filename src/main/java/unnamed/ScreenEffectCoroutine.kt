/*
 * Runs one of several suspending jobs chosen by caseId, casting the four untyped slots to the
 * types that case expects, so callers must fill the slots in that order or a ClassCastException
 * follows. Cases 0 and 1 feed a flow into a MutableStateFlow under a SharingStarted strategy, with
 * case 1 starting a fresh case-0 instance for each new command. Case 2 runs two category syncs in
 * parallel and then loads categories. Cases 3 and 6 switch UI flags after delays, case 4 drives a
 * seekable transition, case 5 runs a back handler, and the default case refreshes clock and date
 * text every minute.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScreenEffectCoroutine(
    private val caseId: Int,
    private var slot1: Any?,
    private var slot2: Any?,
    private var slot3: Any?,
    private var slot4: Any?
) {
    /**
     * The default case loops until the calling coroutine is cancelled, so run never returns for
     * it.
     */
    suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val upstream = slot1 as Flow<Any?>
                val shared = slot2 as MutableStateFlow<Any?>
                val command = slot3 as SharingCommand
                // Ordinals follow SharingCommand. START collects upstream into the state. STOP
                // does nothing here because the collectLatest caller cancels the running
                // collection. STOP_AND_RESET_REPLAY_CACHE writes initialValue back into the state.
                when (command.ordinal) {
                    0 -> upstream.collect(shared)
                    1 -> {}
                    2 -> {
                        val initialValue = slot4

                        // NO_VALUE marks that no initial value was given, so the replay cache is
                        // reset instead of a value being written.
                        if (initialValue === NO_VALUE) {
                            shared.resetReplayCache()
                            return
                        }

                        shared.value = initialValue
                    }
                }
            }
            1 -> {
                val upstream = slot1 as Flow<Any?>
                val shared = slot2 as MutableStateFlow<Any?>
                val started = slot3 as SharingStarted
                val initialValue = slot4
                // Eagerly and Lazily are matched by identity, so only those two objects take the
                // shortcuts and every other strategy goes through its command flow.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                } else if (started !== SharingStarted.Lazily) {
                    // distinctUntilChanged keeps a repeated command from restarting collection,
                    // and collectLatest cancels the previous case-0 run when a different command
                    // arrives.
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest { command ->
                            ScreenEffectCoroutine(0, upstream, shared, command, initialValue).run(scope)
                        }
                } else {
                    // Wait for the first subscriber before collecting
                    shared.subscriptionCount.first { it > 0 }
                    upstream.collect(shared)
                }
            }
            2 -> {
                val viewModel = slot1 as PlayerViewModel
                try {
                    val serverHost = viewModel.repository.getServerHost()
                    // Trailing slashes are removed, so "a/b//" becomes "a/b".
                    val baseUrl = serverHost.trimEnd('/')

                    // Both syncs are launched in scope on Dispatchers.Default and run at the same
                    // time; the try only covers code running in this coroutine.
                    val moviesJob = scope.launch(Dispatchers.Default) {
                        CategorySyncJob(viewModel, CategorySyncJob.KIND_MOVIES).sync(this)
                    }

                    val seriesJob = scope.launch(Dispatchers.Default) {
                        CategorySyncJob(viewModel, CategorySyncJob.KIND_SERIES).sync(this)
                    }

                    // Both joins finish before categories load, so loading waits for whichever
                    // sync is slower.
                    moviesJob.join()
                    seriesJob.join()

                    // This job is not awaited, so run returns right after launching it.
                    val categoriesJob = scope.launch(Dispatchers.Default) {
                        loadCategories(viewModel, baseUrl)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val isFocused = slot1 as MutableState<Boolean>
                val isExpandedState = slot2 as MutableState<Boolean>
                val interactiveFocus = slot3 as MutableState<String>
                val focusTarget = slot4 as String

                // Losing focus collapses at once, with no delay.
                if (!isFocused.value) {
                    isExpandedState.value = false
                    return
                }
                // When focus sits on focusTarget, expanding waits 1200 ms and checks focus again,
                // so focus lost during the wait leaves the flag unchanged; any other focus expands
                // at once.
                if (interactiveFocus.value == focusTarget) {
                    delay(1200L)
                    if (isFocused.value) {
                        isExpandedState.value = true
                    }
                } else {
                    isExpandedState.value = true
                }
            }
            4 -> {
                val target = slot2
                val seekableState = slot1 as SeekableTransitionState<Any?>
                val transition = slot3 as Transition<*>

                // A different target is animated to directly; the other branch only runs when the
                // target is already the current state.
                if (seekableState.currentState != target) {
                    seekableState.animateTo(target)
                } else {
                    // Animate the fraction back to 0 over the remaining share of the total duration
                    val fraction = seekableState.fraction
                    // Nanoseconds become milliseconds; with a 300 ms total and fraction 0.4,
                    // stayDuration is 120 ms and the fraction goes from 0.4 to 0 over 120 ms.
                    val duration = transition.totalDurationNanos / 1_000_000L
                    val stayDuration = (seekableState.fraction * duration).toInt()

                    // The frame callback is not suspending, so each value is handed to seekTo
                    // through a new coroutine in scope.
                    animate(
                        initialValue = fraction,
                        targetValue = 0f,
                        animationSpec = tween(stayDuration)
                    ) { value, _ ->
                        scope.launch { seekableState.seekTo(value, target) }
                    }
                }
            }
            5 -> {
                val enabled = slot1 as Boolean
                val onBack = slot2 as suspend (Flow<Any?>) -> Unit
                if (!enabled) return

                // Only onCompletion sets this, and it runs once collection of the progress flow
                // ends, whether normally, by error or by cancellation.
                var completed = false
                val progressChannel = slot3 as ReceiveChannel<Any?>

                onBack(progressChannel.consumeAsFlow().onCompletion { completed = true })

                // If onBack returns without collecting the flow, completed is still false and an
                // IllegalStateException is thrown.
                if (!completed) {
                    error("You must collect the progress flow")
                }
            }
            6 -> {
                val showControls = slot1 as MutableState<Boolean>
                val isFocusedDown = slot2 as MutableState<Boolean>
                val isFocusedPlus = slot3 as MutableState<Boolean>
                val isFocusedMinus = slot4 as MutableState<Boolean>
                // Auto-hide starts only while controls are shown and none of the three buttons has
                // focus.
                if (!showControls.value || isFocusedDown.value || isFocusedPlus.value || isFocusedMinus.value) return

                // After 8000 ms the controls are hidden.
                delay(8000L)
                showControls.value = false
            }
            else -> {
                // The time uses the device locale, while the date is always formatted for es-ES.
                val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dateFormatter = SimpleDateFormat("EEE. dd/MM/yyyy", Locale.forLanguageTag("es-ES"))
                while (true) {
                    val now = Calendar.getInstance().time
                    (slot1 as MutableState<String>).value = timeFormatter.format(now)
                    slot2 = (slot2 as MutableState<String>).apply {
                        // Only the first character is uppercased, using Locale.ROOT, so a date
                        // starting with "m" starts with "M".
                        value = dateFormatter.format(now).replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        }
                    }
                    // Updates run 60 s apart, counted from the first pass rather than from minute
                    // boundaries.
                    delay(60000L)
                }
            }
        }
    }
}
