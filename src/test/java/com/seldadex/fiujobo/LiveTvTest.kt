package com.seldadex.fiujobo

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import unnamed.LiveRepository
import unnamed.SettingsStore

class LiveTvTest : AppDriver() {
    companion object {
        /** A third sports channel, so that up and down lead to different channels. */
        @BeforeClass
        @JvmStatic
        fun addChannel() = server.data().getAsJsonArray("live_streams").add(
            JsonParser.parseString("""{"num": 8, "name": "Deportes Extra", "stream_type": "live", "stream_id": 203, "stream_icon": "", "category_id": "2", "epg": ["Remo"]}"""))
    }

    private val vm get() = rule.activity.playerViewModel

    private fun waitPlaying(id: Int) {
        await { vm.streamUrl.value?.endsWith("/$id.ts") == true }
        waitForSource("http://127.0.0.1:18080/live/demo/demo123/$id.ts")
    }

    /** Home, then VIVO, until the live categories are loaded. */
    private fun liveTv() {
        home()
        click("VIVO")
        await { vm.categories.value.size > 2 }
    }

    /** The explorer (its logo shows while it is open) hides itself after 10 s of the test clock without keys; OK on the player brings it back. */
    private fun explorer() {
        rule.waitForIdle()
        if (!shows("Logo")) key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** Waits until the explorer shows [text], reopening it whenever it has hidden itself. */
    private fun liveWait(text: String) = await { explorer(); shows(text) }

    private fun liveClick(text: String) {
        liveWait(text)
        click(text)
    }

    @Test
    fun browseCategoriesAndPlayAChannel() {
        liveTv()
        assertEquals(listOf("BUSCAR", "FAVORITOS", "NOTICIAS", "DEPORTES", "ADULTOS XXX", "INFANTILES"), vm.categories.value.map { it.name })
        liveClick("DEPORTES")
        liveWait("Deportes Total")
        liveWait("FÚTBOL EN VIVO")
        liveClick("Estadio TV")
        waitPlaying(202)
    }

    /** Up zaps to the next channel of the list, down to the previous one, wrapping at the ends; the bar names the channel. */
    @Test
    fun upAndDownZapThroughTheCategory() {
        liveTv()
        liveClick("DEPORTES")
        liveClick("Estadio TV")
        waitPlaying(202)
        // 10 s without keys hide the explorer; the player takes the keys then.
        rule.mainClock.advanceTimeBy(10_000)
        await { !shows("Logo") }
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitForText("Deportes Extra")
        waitPlaying(203)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        waitPlaying(202)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        waitPlaying(201)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        waitPlaying(203)
    }

    private fun longPress(text: String) {
        liveWait(text)
        rule.onAllNodes(hasText(text)).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
    }

    /** Focuses the channel's row and presses MENU on it. */
    private fun menu(text: String) {
        liveWait(text)
        rule.onAllNodes(hasText(text)).onFirst().performSemanticsAction(SemanticsActions.RequestFocus)
        key(KeyEvent.KEYCODE_MENU)
    }

    /** MENU on a channel adds it to FAVORITOS (starred); a long press removes it. */
    @Test
    fun longPressTogglesAFavourite() {
        liveTv()
        liveClick("NOTICIAS")
        menu("Canal Informativo 24")
        await { 102 in vm.favoriteIds.value }
        liveClick("FAVORITOS")
        await { vm.streams.value.map { it.streamId } == listOf(102) }
        liveWait("★")
        longPress("Canal Informativo 24")
        await { 102 !in vm.favoriteIds.value }
        liveClick("FAVORITOS")
        await { vm.streams.value.isEmpty() }
        explorer()
        assertFalse(shows("Canal Informativo 24"))
    }

    /** A category and channel picked while the whole list is still coming stay when it comes, and the start-up restore leaves them. */
    @Test
    fun aQuickPickOutlastsTheFullList() {
        server.holdFullLiveList(true)
        try {
            liveTv()
            liveClick("DEPORTES")
            liveClick("Estadio TV")
            await { vm.streamUrl.value?.endsWith("/202.ts") == true }
        } finally {
            server.holdFullLiveList(false)
        }
        await { vm.allStreams.isNotEmpty() }
        // Up to 2 s for the entry restore or a late category list to replace the pick, as they did.
        runCatching { rule.waitUntil(2_000) { vm.currentStreamId.value != 202 || vm.streams.value.size != 3 } }
        assertEquals(202, vm.currentStreamId.value)
        assertEquals(listOf(201, 202, 203), vm.streams.value.map { it.streamId })
        waitPlaying(202)
    }

    /** A news channel added to the server's data while the app runs; taken out after each test. */
    private val newChannel = JsonParser.parseString("""{"num": 9, "name": "Noticias Nuevas", "stream_type": "live", "stream_id": 104, "stream_icon": "", "category_id": "1"}""")

    @After
    fun removeNewChannel() {
        server.data().getAsJsonArray("live_streams").remove(newChannel)
    }

    /** Actualizar lista streaming (PELÍCULAS > Categorías) fetches the channels again: live TV shows one added on the server. */
    @Test
    fun streamingRefreshShowsAChannelAddedOnTheServer() {
        liveTv()
        await { vm.allStreams.isNotEmpty() }
        explorer()
        key(KeyEvent.KEYCODE_BACK)
        server.data().getAsJsonArray("live_streams").add(newChannel)
        click("PELÍCULAS")
        click("Categorías")
        click("Actualizar lista streaming")
        await { vm.allStreams.any { it.streamId == 104 } }
        key(KeyEvent.KEYCODE_BACK)
        click("VIVO")
        liveClick("NOTICIAS")
        liveWait("Noticias Nuevas")
    }

    /** BUSCAR finds channels by a part of their name, whatever the case; adult channels stay out. */
    @Test
    fun searchFindsChannelsByName() {
        liveTv()
        liveClick("BUSCAR")
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("tV")
        liveClick("BUSCAR")
        await { vm.streams.value.map { it.streamId }.containsAll(listOf(202, 401)) }
        liveWait("Estadio TV")
        liveWait("Pequeñines TV")
        assertFalse(shows("Deportes Total"))
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("NOCHE")
        liveClick("BUSCAR")
        await { vm.streams.value.isEmpty() }
        explorer()
        assertFalse(shows("Noche Roja"))
    }

    /** NOTICIAS came back empty once (a failed fetch gives an empty list): opened again, it is asked for again and shows its channels. */
    @Test
    fun aCategoryThatCameBackEmptyIsFetchedAgain() {
        val channels = server.data().getAsJsonArray("live_streams")
        val news = channels.filter { it.asJsonObject["category_id"].asString == "1" }
        news.forEach { channels.remove(it) }
        try {
            liveTv()
            liveClick("DEPORTES")
            await { vm.streams.value.isNotEmpty() }
            liveClick("NOTICIAS")
            await { vm.streams.value.isEmpty() }
        } finally {
            news.forEach { channels.add(it) }
        }
        liveClick("DEPORTES")
        await { vm.streams.value.isNotEmpty() }
        liveClick("NOTICIAS")
        liveWait("Canal Informativo 24")
    }

    /** ADULTOS XXX: without a PIN the app says none is set; with one, a wrong PIN is refused and the right one opens it, typed however slowly. */
    @Test
    fun adultCategoryAsksForTheParentalPin() {
        liveTv()
        liveClick("ADULTOS XXX")
        waitForText("No hay clave configurada")
        click("Aceptar")
        store { it[SettingsStore.PARENTAL_PIN_KEY] = LiveRepository.hashPin("1234") }
        await(5_000) { vm.adultPin.value != null }
        liveClick("ADULTOS XXX")
        waitForText("Pulse 4 dígitos")
        // The explorer's 10 s without keys pass while the PIN is asked for.
        rule.mainClock.advanceTimeBy(10_000)
        listOf(KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9).forEach { key(it) }
        waitForText("Clave Incorrecta")
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4).forEach { key(it) }
        await { vm.streams.value.map { it.streamId } == listOf(301) }
        liveWait("Noche Roja")
        assertFalse(shows("Pulse 4 dígitos"))
    }
}
