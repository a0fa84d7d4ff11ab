package com.seldadex.fiujobo

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import unnamed.ContentStore
import unnamed.LiveRepository
import unnamed.SettingsStore
import unnamed.dataStore

/** Novelas, kids (ANIMADOS), favourites, history and the parental PIN, from home. */
class CollectionsTest : AppDriver() {
    /** Home's round icon buttons (no text): 0 the explore (history) one, 1 the star (favourites). */
    private fun clickIconButton(index: Int) {
        val px = with(rule.density) { 41.dp.roundToPx() }
        val matcher = SemanticsMatcher("41dp icon button") { it.size.width == px && it.size.height == px && SemanticsActions.OnClick in it.config }
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().size > index }
        rule.onAllNodes(matcher)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A key of an on-screen keypad, by its exact label. */
    private fun tap(vararg labels: String) = labels.forEach {
        waitForText(it)
        rule.onAllNodes(hasText(it) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** Back, screen by screen, until [text] shows: a Back that only takes the focus out of a control is pressed again. */
    private fun backTo(text: String) = rule.waitUntil(20_000) { shows(text) || run { key(KeyEvent.KEYCODE_BACK); false } }

    private fun pinDialog(vararg digits: String) = digits.forEach { clickInDialog(it); rule.waitForIdle() }

    @Test
    fun novelasListsTheNovelaCategoriesAndOpensADetail() {
        home()
        click("NOVELAS")
        waitForText("Amor en Estambul")
        waitForText("Corazón de Hacienda")
        click("Amor en Estambul")
        waitForText("Selim Aydın")
    }

    @Test
    fun kidsListsTheAnimatedCategoriesAndOpensADetail() {
        home()
        click("ANIMADOS")
        waitForText("Las Aventuras de Pipo")
        click("Los Pingüinos Exploradores")
        waitForText("Un grupo de pingüinos recorre el mundo.")
    }

    /** Only keyword categories reach the grids; a category tab narrows novelas, and the search spans all of them. */
    @Test
    fun novelasAndKidsKeepOnlyTheirCategories() {
        home()
        click("ANIMADOS")
        waitForText("El Dragón Dormilón")
        waitForText("Los Pingüinos Exploradores")
        rule.waitForIdle()
        assertFalse(shows("Amor en Estambul") || shows("Código Trueno") || shows("Rosa Salvaje"))
        key(KeyEvent.KEYCODE_BACK)
        click("NOVELAS")
        waitForText("El Secreto del Bósforo")
        rule.waitForIdle()
        assertFalse(shows("Persecución Final") || shows("Las Aventuras de Pipo"))
        click("TELENOVELAS")
        waitForText("Rosa Salvaje del Valle")
        rule.waitForIdle()
        assertFalse(shows("Amor en Estambul"))
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("bósforo")
        waitForText("El Secreto del Bósforo")
        rule.waitForIdle()
        assertFalse(shows("Rosa Salvaje") || shows("Amor en Estambul"))
    }

    /** A movie and a series saved as favourites in an earlier run: the ★ screen lists them on a fresh start with the stored login, before any catalogue, and opens them. */
    @Test
    fun savedFavouritesAreListedOnAFreshStartAndOpenTheirDetail() {
        // A fresh process: no catalogue in memory yet.
        ContentStore.moviesByCategory.value = emptyMap()
        ContentStore.seriesByCategory.value = emptyMap()
        store {
            it[SettingsStore.DNS_KEY] = server.baseUrl()
            it[SettingsStore.USERNAME_KEY] = "demo"
            it[SettingsStore.PASSWORD_KEY] = "demo123"
            it[SettingsStore.IS_LOGGED_IN_KEY] = true
            it[SettingsStore.FAVORITES_IDS_KEY] = setOf("1006", "501")
        }
        pastSplash()
        waitForText("VIVO")
        clickIconButton(1)
        waitForText("★ Series Favoritas")
        waitForText("★ Películas Favoritas")
        waitForText("Sombras del Pasado")
        click("El Secreto del Bósforo")
        waitForText("Ayşe Yılmaz")
    }

    /** A movie left at once stays out of the history; one played past 10 s is in it, once, with its progress. */
    @Test
    fun aMoviePlayedPastTenSecondsIsInTheHistoryAndOpensItsDetail() {
        home()
        click("NOVELAS")
        click("Amor en Estambul")
        click("Reproducir")
        waitForSource("http://127.0.0.1:18080/movie/demo/demo123/1005.mp4")
        backTo("Buscar...")
        click("El Secreto del Bósforo")
        click("Reproducir")
        waitForSource("http://127.0.0.1:18080/movie/demo/demo123/1006.mkv")
        playedPast(12_000)
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitForText("00:1")
        backTo("VIVO")
        clickIconButton(0)
        waitForText("0% visto")
        assertEquals(1, rule.onAllNodesWithText("El Secreto del Bósforo", substring = true).fetchSemanticsNodes().size)
        assertFalse(shows("Amor en Estambul"))
        waitForText("59m restantes")
        click("El Secreto del Bósforo")
        waitForText("Ayşe Yılmaz")
    }

    /** An episode played past 10 s puts its series in the history's "Series que estaba viendo", at that episode. */
    @Test
    fun aSeriesPlayedPastTenSecondsIsContinuedFromTheHistory() {
        home()
        click("NOVELAS")
        click("Corazón de Hacienda")
        click("Corazón de Hacienda - T1 E2")
        waitForSource("http://127.0.0.1:18080/series/demo/demo123/50312.mp4")
        playedPast(12_000)
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitForText("00:1")
        backTo("VIVO")
        clickIconButton(0)
        waitForText("Series que estaba viendo")
        waitForText("T1:E2 \u2022 Corazón de Hacienda - T1 E2")
        waitForText("59m restantes")
        click("Corazón de Hacienda")
        waitForText("Amores y rivalidades en una hacienda cafetalera.")
    }

    @Test
    fun aNewPinGuardsParentalControl() {
        home()
        click("Configuración")
        click("Control parental")
        tap("1", "2", "3", "4", "1", "2", "3", "4")
        tap("Guardar")
        rule.waitUntil(5_000) { runBlocking { rule.activity.dataStore.data.first()[SettingsStore.PARENTAL_PIN_KEY] } == LiveRepository.hashPin("1234") }
        waitForText("Información del usuario")
        click("Control parental")
        waitForText("Ingrese PIN para continuar")
        pinDialog("1", "2", "3", "4")
        waitForText("CONTROLES PARENTALES")
    }

    /** A wrong PIN keeps the adult-content switch shut and clears itself, so the right one then opens it. */
    @Test
    fun aWrongPinIsRefusedAndCleared() {
        store { it[SettingsStore.PARENTAL_PIN_KEY] = LiveRepository.hashPin("2580") }
        home()
        click("Configuración")
        click("Contenido adulto: bloqueado")
        pinDialog("1", "1", "1", "1")
        waitForText("Ingrese PIN para continuar")
        assertFalse(shows("Contenido adulto: visible"))
        pinDialog("2", "5", "8", "0")
        waitForText("Contenido adulto: visible")
    }
}
