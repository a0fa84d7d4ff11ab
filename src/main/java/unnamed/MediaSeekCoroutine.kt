/*
 * For the main player while it is playing, this suspend routine attempts to recover a stalled
 * stream. On its first pass it records when buffering began and where playback was. It then probes
 * the source on the IO dispatcher once per second, rewinding the player between probes, and
 * reports an error after 65 seconds. The caller's Compose state holders carry the shared state:
 * isRunning and isBuffering block re-entry, and bufferingRetryCount picks the path.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun mediaSeekCoroutine(
    scope: CoroutineScope,
    isMainPlayer: Boolean,
    sourceUrl: String,
    isPlaying: Boolean,
    controller: PlayerViewModel,
    isRunning: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
    bufferingRetryCount: MutableIntState,
    retryCount: MutableIntState,
    hasError: MutableState<Boolean>,
    errorShown: MutableState<Boolean>,
    bufferingStartRealTime: MutableLongState,
    currentPosition: MutableLongState
) {
    if (!isMainPlayer || sourceUrl.isEmpty() || !isPlaying) return
    if (!isRunning.value) return
    if (isBuffering.value) return

    val startTime = System.currentTimeMillis()
    // A count of 0 starts a fresh buffering episode, a negative count returns at once, and a
    // positive count takes the wait-and-retry branch.
    if (bufferingRetryCount.intValue <= 0) {
        if (bufferingRetryCount.intValue != 0) return
        isBuffering.value = true
        bufferingStartRealTime.longValue = System.currentTimeMillis()
        currentPosition.longValue = controller.getCurrentPosition()
    } else {
        // This loop polls once per second for just over 10 seconds and stops early if isRunning is
        // cleared or the scope is cancelled.
        while (true) {
            if (!isRunning.value || !scope.isActive) return
            if (System.currentTimeMillis() - startTime > 10000L) break
            delay(1000)
        }
        // Raising the count from 1 to 2 means a later call that reaches this point reports an
        // error instead.
        if (bufferingRetryCount.intValue == 1) {
            bufferingRetryCount.intValue = 2
            retryCount.intValue++
            return
        }
        setStateValue(hasError, true)
        errorShown.value = true
        isRunning.value = false
        return
    }

    if (!isBuffering.value || !scope.isActive) return
    // The 65000 ms limit is measured from bufferingStartRealTime, so waits from every loop pass
    // count toward it.
    if (System.currentTimeMillis() - bufferingStartRealTime.longValue > 65000L) {
        isBuffering.value = false
        setStateValue(hasError, true)
        errorShown.value = true
        isRunning.value = false
        return
    }
    var success = withContext(Dispatchers.IO) {
        streamContentGuarded(endpoints = null, url = sourceUrl)
    }
    while (true) {
        if (success) {
            isBuffering.value = false
            isRunning.value = false
            retryCount.intValue++
            return
        }
        // Getting and seeking the player is serialized with other code that synchronizes on
        // controller.lock.
        synchronized(controller.lock) {
            val player = controller.getOrCreatePlayer(isMainPlayer)
            // Seek back a few seconds when playback has reached the saved position
            if (player.currentPosition >= currentPosition.longValue - 500L) {
                // A saved position of 12000 gives a seek to 7000, and 3000 gives -2000, which is
                // clamped to 0.
                val target = currentPosition.longValue - 5000L
                player.seekTo(if (target < 0L) 0L else target)
                player.start()
            }
        }
        delay(1000)
        if (!isBuffering.value || !scope.isActive) return
        if (System.currentTimeMillis() - bufferingStartRealTime.longValue > 65000L) {
            isBuffering.value = false
            setStateValue(hasError, true)
            errorShown.value = true
            isRunning.value = false
            return
        }
        success = withContext(Dispatchers.IO) {
            streamContentGuarded(endpoints = null, url = sourceUrl)
        }
    }
}
