package com.seldadex.fiujobo

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ContentStore

class CatalogueTest : AppDriver() {
    val host = "http://127.0.0.1:18080"
    val vm get() = rule.activity.playerViewModel

    /** A movie category and its movie, added to the server's data while the app runs; taken out after each test. */
    val newCategory = JsonParser.parseString("""{"category_id": "14", "category_name": "ESTRENOS", "parent_id": 0}""")
    val newMovie = JsonParser.parseString("""{"num": 9, "name": "Recién Llegada", "stream_type": "movie", "stream_id": 1099, "stream_icon": "", "category_id": "14", "container_extension": "mp4"}""")

    @After
    fun removeNewCategory() {
        server.data().getAsJsonArray("vod_categories").remove(newCategory)
        server.data().getAsJsonArray("vod_streams").remove(newMovie)
    }

    /** Scrolls the screen's first list to the row that shows this text, once it is there. */
    fun scrollTo(text: String) {
        rule.waitUntil(15_000) { runCatching { rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text, substring = true)) }.isSuccess }
        waitForText(text)
    }

    /** Clicks the first clickable node showing this text (a focused poster draws above its label, which then comes first). */
    fun open(text: String) {
        waitForText(text)
        rule.onAllNodes((hasText(text, substring = true) or hasContentDescription(text, substring = true)) and hasClickAction()).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun moviesShowOneRowPerCategoryAndOpenTheDetail() {
        home()
        click("PELÍCULAS")
        listOf("ACCION", "Persecución Final", "Tormenta de Acero").forEach { waitForText(it) }
        scrollTo("ANIMADOS KIDS")
        waitForText("El Dragón Dormilón")
        scrollTo("ACCION")
        open("Persecución Final")
        listOf("Acción", "Marta Ruiz", "Juan Pérez, Lucía Gómez", "Un agente debe detener", "7.5", "SUGERENCIAS").forEach { waitForText(it) }
    }

    @Test
    fun seriesOpenWithSeasonsAndAnEpisodeStartsThePlayer() {
        home()
        click("SERIE")
        open("Sombras del Pasado")
        // The first season's episodes, with no season clicked.
        waitForText("Sombras del Pasado - T1 E1")
        click("Temporada 2")
        click("Sombras del Pasado - T2 E2")
        waitForSource("$host/series/demo/demo123/50122.mp4")
        waitForText("Sombras del Pasado - S2 E2")
    }

    @Test
    fun moviePlaysAndItsPositionIsOfferedBack() {
        home()
        click("PELÍCULAS")
        open("Persecución Final")
        click("Reproducir")
        waitForSource("$host/movie/demo/demo123/1001.mp4")
        waitForText("1:00:00")
        waitForText("Persecución Final")
        playedPast(12_000)
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitForText("00:1")
        open("Back")
        open("Reproducir")
        waitForSource("$host/movie/demo/demo123/1001.mp4")
        waitForText("Continuar viendo")
        open("Continuar")
        rule.waitUntil(15_000) { vm.isPlaying() && vm.getCurrentPosition() > 12_000 }
    }

    @Test
    fun gridFiltersAndSearchNarrowTheCatalogue() {
        home()
        click("PELÍCULAS")
        open("Persecución Final")
        click("FAVORITO")
        key(KeyEvent.KEYCODE_BACK)
        open("SEE")
        listOf("Persecución Final", "Código Trueno", "Tormenta de Acero").forEach { waitForText(it) }
        assertFalse(shows("La Boda de mi Primo"))
        click("Favoritos")
        waitForText("Persecución Final")
        assertFalse(shows("Código Trueno"))
        click("Todo")
        // The search spans the categories that the catalogue has loaded by then, in the background.
        await { ContentStore.moviesByCategory.value.values.flatten().any { it.name == "La Boda de mi Primo" } }
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("BODA")
        waitForText("La Boda de mi Primo")
        assertFalse(shows("Persecución Final"))
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("zzz")
        waitForText(rule.activity.getString(R.string.no_content))
    }

    @Test
    fun resumeIsOfferedOnlyPastTenSecondsAndCanStartOver() {
        home()
        click("PELÍCULAS")
        open("Código Trueno")
        click("Reproducir")
        waitForSource("$host/movie/demo/demo123/1002.mkv")
        open("Back")
        open("Reproducir")
        waitForSource("$host/movie/demo/demo123/1002.mkv")
        rule.waitUntil(15_000) { vm.isPlaying() }
        // A prompt would hold playback: the position moves on only without one.
        playedPast(11_000)
        assertFalse(shows("Continuar viendo"))
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitForText("00:1")
        open("Back")
        open("Reproducir")
        waitForSource("$host/movie/demo/demo123/1002.mkv")
        open("Desde inicio")
        rule.waitUntil(15_000) { vm.isPlaying() }
        assertTrue(vm.getCurrentPosition() < 5_000)
    }

    @Test
    fun nextAndPreviousEpisodeCrossSeasons() {
        home()
        click("SERIE")
        open("Sombras del Pasado")
        click("Sombras del Pasado - T1 E3")
        waitForSource("$host/series/demo/demo123/50113.mp4")
        // At once, the player keeps the focus it took (play/pause): the detail screen it left, fading out, takes none back.
        rule.onNode(isFocused()).assert(hasContentDescription("Play") or hasContentDescription("Pause"))
        key(KeyEvent.KEYCODE_MEDIA_NEXT)
        waitForSource("$host/series/demo/demo123/50121.mp4")
        waitForText("S2 E1")
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        waitForSource("$host/series/demo/demo123/50113.mp4")
    }

    @Test
    fun categoriesDrawerOpensCategoriesAndOptions() {
        home()
        click("PELÍCULAS")
        click("Categorías")
        open("COMEDIA")
        waitForText("Vecinos Ruidosos")
        assertFalse(shows("Persecución Final"))
        key(KeyEvent.KEYCODE_BACK)
        server.data().getAsJsonArray("vod_categories").add(newCategory)
        server.data().getAsJsonArray("vod_streams").add(newMovie)
        click("Categorías")
        open("Actualizar datos")
        rule.waitUntil(15_000) { vm.isReset.value }
        // The reloaded rows, down to the category added on the server, the last (the background part of the reload).
        scrollTo("ESTRENOS")
        waitForText("Recién Llegada")
        click("Categorías")
        open("Favoritos")
        waitForText("No tienes favoritos guardados")
    }

    /** Cambiar contraseña y/o usuario logs out to the login form; the next account gets the server's catalogue, not the first account's. */
    @Test
    fun accountOptionLogsOutAndAnotherUserLogsIn() {
        home()
        click("PELÍCULAS")
        waitForText("Persecución Final")
        click("Categorías")
        open("Cambiar contraseña y/o usuario")
        waitForText(rule.activity.getString(R.string.login_button))
        // A category the first account never loaded: the next one sees it only if nothing of the first stayed cached.
        server.data().getAsJsonArray("vod_categories").add(newCategory)
        server.data().getAsJsonArray("vod_streams").add(newMovie)
        login("casi", "casi123")
        click("PELÍCULAS")
        waitForText("Persecución Final")
        scrollTo("ESTRENOS")
        waitForText("Recién Llegada")
    }
}
