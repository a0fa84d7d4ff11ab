package unnamed

import android.net.Uri
import android.view.InputEvent
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series
import java.io.File
import java.util.Locale
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * Scrolls to the first Movie whose streamId or Series whose seriesId equals the selection; a null
 * selection, an empty list or no match leaves the grid where it is.
 */
suspend fun scrollToSelectedItem(items: List<*>, selectedId: State<Int?>, gridState: LazyGridState) {
    if (selectedId.value != null && items.isNotEmpty()) {
        val indexToScroll = items.indexOfFirst {
            val id = when (it) {
                is Movie -> it.streamId
                is Series -> it.seriesId
                else -> null
            }
            // Items of any other type get a null id and never match, because the selection is
            // non-null here.
            id == selectedId.value
        }
        if (indexToScroll != -1) {
            gridState.scrollToItem(indexToScroll)
        }
    }
}

// Emite en el colector todo lo que produce el canal del flujo.
suspend fun dv.emitAllFromChannel(collector: ac0, channelFlow: fl) {
    vx.l(collector, channelFlow.h(this), true)
}

suspend fun ac0.collectDataStore(store: tx) {
    val startState = ds1.B(store.c.coroutineContext) { readStateOrError(store) } as by1
    when (startState) {
        is lw -> emit(startState.b)
        is a62 -> {
            n40.p("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            return
        }
        is ek1 -> throw startState.b
        is cb0 -> return
    }
    val updates = hc0(
        hx(
            qc0(
                qc0(jc0({ incrementCollectors(store) }, store.h.q as ey1, 0), dx(2, 0, null), 1),
                sb(startState, null, 2),
                0
            ),
            0
        ),
        ex(store, null)
    )
    if (this is b22) {
        throw this.q
    }
    updates.collect(this)
}

suspend fun dv.updateDataStore(store: tx, transform: kf0): Any? {
    val ack = ip(true)
    ack.I(null)
    val currentState = store.h.n()
    val update = u31(transform, ack, currentState, this.coroutineContext)
    val actor = store.l
    val result = (actor.t as di).k(update)
    if (result is ol) {
        throw result.a ?: nn("Channel was closed normally")
    }
    if (result is pl) {
        n40.p("Check failed.")
        return null
    }
    // El primer mensaje pendiente arranca el consumidor de la cola
    if ((actor.u as ga).a.getAndIncrement() == 0) {
        ds1.o(actor.r as dv, null, null, el(actor, null, 9), 3)
    }
    return ack.r()
}

suspend fun registerSourceEvent(api: g11, attributionSource: Uri, inputEvent: InputEvent) {
    api.a.f(attributionSource, inputEvent)
}

suspend fun ni1.observeFileChanges(currentDir: File) {
    val listener = ru(1, currentDir, this)
    // 1. Normalizar la ruta de la carpeta que contiene el archivo
    val canonicalPath = currentDir.parentFile!!.canonicalFile.path

    // Holding the shared lock makes lookup, add and start one step, so two callers cannot both
    // start the same monitor.
    synchronized(u51.b) {
        // 2. Acceder o crear el monitor para esta ruta específica
        val monitor = u51.c.getOrPut(canonicalPath) {
            u51(canonicalPath)
        } as u51

        // 3. Registrar al interesado
        monitor.a.add(listener)

        // 4. Iniciar el sistema nativo solo si es el primer interesado
        if (monitor.a.size == 1) {
            monitor.startWatching()
        }
    }
    val registration = th0(1, canonicalPath, listener)

    // 5. Emisión inicial
    this.t.a(Unit)

    // 6. Limpieza cuando se cierra el canal
    xm2.e(this, c40(registration, 2))
}

suspend fun seekToTrack(transitionState: SeekableTransitionState<w71>, backStack: State<List<w71>>, progress: MutableFloatState) {
    // The back stack must hold at least two entries; this seeks toward the entry just below the
    // top.
    val previousEntry = backStack.value[backStack.value.size - 2]
    transitionState.seekTo(progress.floatValue, previousEntry)
}

suspend fun autoSelectAudioTrack(player: PlayerController, isPlayerReady: MutableState<Boolean>, mediaUrl: MutableState<String>) {
    if (!isPlayerReady.value || mediaUrl.value.length <= 0) {
        return
    }
    rp0.N(5000L)
    try {
        val tracks: List<ITrackInfo>? = player.getTrackInfo()
        if (tracks != null && tracks.isNotEmpty()) {
            // Tipo 2: pistas de audio
            val audioTracks = tracks.filter { it.trackType == 2 }
            if (audioTracks.size > 1) {
                val selectedIndex = player.getSelectedTrack(2)
                val spanishTrack = audioTracks.firstOrNull {
                    // Lowercasing with Locale.ROOT keeps the language match independent of the
                    // device locale, and a missing language becomes an empty string.
                    val language = it.language?.lowercase(Locale.ROOT) ?: ""
                    ty1.i0(language, "es", false) || ty1.i0(language, "spa", false) ||
                        ty1.i0(language, "lat", false)
                }
                if (spanishTrack != null) {
                    val indexOf = tracks.indexOf(spanishTrack)
                    // The index comes from the full track list, the same list getSelectedTrack is
                    // compared against, and the switch happens only when the match is not already
                    // selected.
                    if (indexOf != selectedIndex && indexOf != -1) {
                        player.selectTrack(indexOf)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any exception is only printed, so the effect ends without rethrowing.
        println("PlayerScreen: Error en auto-selecci\u00f3n de pista: " + e.message)
    }
}

suspend fun seekAfterDelay(player: PlayerController, seekPosition: MutableLongState, isSeeking: MutableState<Boolean>) {
    rp0.N(500L)
    try {
        player.seekTo(seekPosition.longValue)
        rp0.N(1000L)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // This runs even when seekTo throws, because the catch swallows the exception.
    isSeeking.value = false
}
