/*
 * Supplies suspend helpers for Compose effects and flow builders: grid scrolling, back-gesture
 * seeking, player track and seek handling, a measurement source registration, a directory-change
 * producer, and two DataStore operations that reach DataStoreImpl's private members through
 * PrivateCalls. Reads of the store fetch a start state on the store's own scope, emit it, then
 * follow the in-memory cache flow, registered as a collector for the whole time it is collected.
 * Writes travel as messages to the store's write actor and suspend on a deferred acknowledgement.
 * The helpers keep no state of their own and act only on what is passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.Final
import androidx.datastore.core.Message
import androidx.datastore.core.MulticastFileObserver
import androidx.datastore.core.ReadException
import androidx.datastore.core.SimpleActor
import androidx.datastore.core.UnInitialized
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.State as DataStoreState
import androidx.navigation.NavBackStackEntry
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlinx.coroutines.delay
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * Nothing happens when no id is selected or the list is empty; items other than Movie or Series
 * get a null id and never match, e.g. items [Movie(streamId 4), Series(seriesId 9)] with selected
 * 9 scroll to index 1.
 */
suspend fun scrollToSelectedItem(items: List<*>, selectedId: State<Int?>, gridState: LazyGridState) {
    if (selectedId.value != null && items.isNotEmpty()) {
        val indexToScroll = items.indexOfFirst {
            val id = when (it) {
                is Movie -> it.streamId
                is Series -> it.seriesId
                else -> null
            }
            id == selectedId.value
        }
        if (indexToScroll != -1) {
            gridState.scrollToItem(indexToScroll)
        }
    }
}

// Emite en el colector todo lo que produce el canal del flujo.
suspend fun CoroutineScope.emitAllFromChannel(collector: FlowCollector<Any?>, channelFlow: ChannelFlow<Any?>) {
    // produceImpl starts the flow's producer in this scope and returns its channel, and emitAll
    // forwards each element in order until the channel closes.
    collector.emitAll(channelFlow.produceImpl(this))
}

// DataStoreImpl.data: the current value, then every later version until the store is final.
suspend fun FlowCollector<Any?>.collectDataStore(store: DataStoreImpl<Any?>) {
    val scope = PrivateCalls.field(DataStoreImpl::class.java, "scope", store) as CoroutineScope
    // The first read runs in the store's scope context, and a read failure comes back as a
    // ReadException state instead of being thrown here.
    val startState: DataStoreState<*> = withContext<DataStoreState<*>>(scope.coroutineContext) { readStateOrError(store) }
    // Data emits its value and goes on to updates, ReadException rethrows its stored exception,
    // Final ends collection with nothing emitted, and the two uninitialized states fail with
    // IllegalStateException.
    when (startState) {
        is Data<*> -> emit(startState.value)
        is UnInitialized, is NoValueDataState<*> -> {
            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        is ReadException<*> -> throw startState.readException
        is Final<*> -> return
    }
    val cache = PrivateCalls.field(DataStoreImpl::class.java, "inMemoryCache", store) as DataStoreInMemoryCache<Any?>
    // onStart counts this collector before the cache flow runs; takeWhile ends at the first Final
    // state; dropWhile skips leading Data no newer than the start value, e.g. start version 3 with
    // cache versions 3 then 4 emits only version 4; onCompletion removes the count on normal end,
    // error or cancellation.
    val updates = cache.flow
        .onStart { incrementCollectors(store) }
        .takeWhile { it !is Final<*> }
        .dropWhile { it is Data<*> && it.version <= startState.version }
        .map {
            // A ReadException arriving after the start is rethrown to the collector, ending the
            // flow.
            when (it) {
                is ReadException<*> -> throw it.readException
                is Data<*> -> it.value
                else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        }
        .onCompletion { PrivateCalls.callSuspend(DataStoreImpl::class.java, "decrementCollector", store) }
    emitAll(updates)
}

// DataStoreImpl.updateData: the update goes to the write actor, whose answer is awaited.
suspend fun CoroutineScope.updateDataStore(store: DataStoreImpl<Any?>, transform: suspend (Any?) -> Any?): Any? {
    // await returns the value the actor completes this deferred with, or rethrows if it is
    // completed exceptionally.
    val ack = CompletableDeferred<Any?>()
    val cache = PrivateCalls.field(DataStoreImpl::class.java, "inMemoryCache", store) as DataStoreInMemoryCache<Any?>
    // The message carries the cache state seen when it was built and the caller's coroutine
    // context.
    val update = Message.Update(transform, ack, cache.currentState, this.coroutineContext)
    // The actor starts its consumer with the first pending message.
    (PrivateCalls.field(DataStoreImpl::class.java, "writeActor", store) as SimpleActor<Message.Update<Any?>>).offer(update)
    return ack.await()
}

/**
 * Runnable::run as executor runs the callback on whichever thread delivers it; onResult resumes
 * with a result that is then dropped, onError makes this function throw that exception, and no
 * cancellation handler is installed.
 */
suspend fun registerSourceEvent(api: MeasurementManager, attributionSource: Uri, inputEvent: InputEvent) {
    suspendCancellableCoroutine<Any> { continuation ->
        api.registerSource(attributionSource, inputEvent, Runnable::run, object : OutcomeReceiver<Any, Exception> {
            override fun onResult(result: Any) = continuation.resume(result)
            override fun onError(error: Exception) = continuation.resumeWithException(error)
        })
    }
}

suspend fun ProducerScope<Unit>.observeFileChanges(currentDir: File) {
    // trySendBlocking can block the observer's thread until the channel accepts the signal or
    // closes.
    val listener: (String?) -> Unit = { fileName -> if (fileName == currentDir.name) channel.trySendBlocking(Unit) }
    // 1. Normalizar la ruta de la carpeta que contiene el archivo
    val canonicalPath = currentDir.parentFile!!.canonicalFile.path

    synchronized(PrivateCalls.field(MulticastFileObserver::class.java, "LOCK", null)!!) {
        // 2. Acceder o crear el monitor para esta ruta específica
        val monitor = MulticastFileObserver.fileObservers.getOrPut(canonicalPath) {
            // An observer is built reflectively, with access forced, only when the path has none
            // yet.
            MulticastFileObserver::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(canonicalPath)
        }
        // The delegate list is changed only while LOCK is held, so concurrent registrations for
        // one path cannot race.
        val delegates = PrivateCalls.field(MulticastFileObserver::class.java, "delegates", monitor) as MutableList<(String?) -> Unit>

        // 3. Registrar al interesado
        delegates.add(listener)

        // 4. Iniciar el sistema nativo solo si es el primer interesado
        if (delegates.size == 1) {
            // Only the first listener starts native watching; later listeners on the same path
            // reuse it.
            monitor.startWatching()
        }
    }
    // Disposal passes the companion's private lambda the same path and listener instance added
    // above, and runs from awaitClose when the channel closes or the producer is cancelled.
    val registration = DisposableHandle { PrivateCalls.call(MulticastFileObserver.Companion::class.java, "observe\$lambda\$1", null, canonicalPath, listener) }

    // 5. Emisión inicial
    send(Unit)

    // 6. Limpieza cuando se cierra el canal
    awaitClose { registration.dispose() }
}

suspend fun seekToTrack(transitionState: SeekableTransitionState<NavBackStackEntry>, backStack: State<List<NavBackStackEntry>>, progress: MutableFloatState) {
    // Needs at least two entries: size minus two is the entry beneath the top, e.g. [A, B, C]
    // gives B, and fewer entries throw on a negative index.
    val previousEntry = backStack.value[backStack.value.size - 2]
    transitionState.seekTo(progress.floatValue, previousEntry)
}

suspend fun autoSelectAudioTrack(player: PlayerViewModel, isPlayerReady: MutableState<Boolean>, mediaUrl: MutableState<String>) {
    // Leaves at once unless the player is ready and the URL is non-empty, then waits five seconds
    // so track info is available.
    if (!isPlayerReady.value || mediaUrl.value.length <= 0) {
        return
    }
    delay(5000L)
    try {
        val tracks: List<ITrackInfo>? = player.getTrackInfo()
        if (tracks != null && tracks.isNotEmpty()) {
            // Tipo 2: pistas de audio
            val audioTracks = tracks.filter { it.trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO }
            // Acts only with more than one audio track; Locale.ROOT keeps lowercasing free of the
            // device locale, and a null language becomes an empty string that matches no prefix.
            if (audioTracks.size > 1) {
                val selectedIndex = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                val spanishTrack = audioTracks.firstOrNull {
                    val language = it.language?.lowercase(Locale.ROOT) ?: ""
                    language.startsWith("es", false) || language.startsWith("spa", false) ||
                        language.startsWith("lat", false)
                }
                if (spanishTrack != null) {
                    // The index is taken in the full track list, not the audio sublist, e.g.
                    // [video, audio en, audio es] gives 2, which is compared with
                    // getSelectedTrack's value before selectTrack.
                    val spanishIndex = tracks.indexOf(spanishTrack)
                    if (spanishIndex != selectedIndex && spanishIndex != -1) {
                        player.selectTrack(spanishIndex)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any failure while reading or selecting tracks is only printed, so playback goes on with
        // the current track.
        println("PlayerScreen: Error en auto-selecci\u00f3n de pista: " + e.message)
    }
}

suspend fun seekAfterDelay(player: PlayerViewModel, seekPosition: MutableLongState, isSeeking: MutableState<Boolean>) {
    delay(500L)
    try {
        // The seek runs half a second after the request and isSeeking stays set for one second
        // more, then is cleared even when the seek fails.
        player.seekTo(seekPosition.longValue)
        delay(1000L)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    isSeeking.value = false
}
