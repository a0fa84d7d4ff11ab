package com.seldadex.fiujobo

import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

    private fun store() = ApplicationProvider.getApplicationContext<Context>().dataStore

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

    /** A movie and a series saved as favourites in an earlier run: the ★ screen lists them on a fresh start, before any catalogue, and opens them. */
    @Test
    fun savedFavouritesAreListedOnAFreshStartAndOpenTheirDetail() {
        // A fresh process: no catalogue in memory yet.
        ContentStore.moviesByCategory.value = emptyMap()
        ContentStore.seriesByCategory.value = emptyMap()
        runBlocking { store().edit { it[SettingsStore.FAVORITES_IDS_KEY] = setOf("1006", "501") } }
        home()
        clickIconButton(1)
        waitForText("★ Series Favoritas")
        waitForText("★ Películas Favoritas")
        waitForText("Sombras del Pasado")
        click("El Secreto del Bósforo")
        waitForText("Ayşe Yılmaz")
    }

    @Test
    fun aWatchedMovieIsInTheHistoryAndOpensItsDetail() {
        home()
        rule.runOnUiThread { rule.activity.movieRepository.saveProgress("movie", 60_000L, 120_000L, 1006, -1) }
        clickIconButton(0)
        waitForText("Películas Recién Vistas")
        waitForText("50% visto")
        click("El Secreto del Bósforo")
        waitForText("Ayşe Yılmaz")
    }

    @Test
    fun aNewPinGuardsParentalControl() {
        home()
        click("Configuración")
        click("Control parental")
        tap("1", "2", "3", "4", "1", "2", "3", "4")
        tap("Guardar")
        rule.waitUntil(5_000) { runBlocking { store().data.first()[SettingsStore.PARENTAL_PIN_KEY] } == LiveRepository.hashPin("1234") }
        waitForText("Información del usuario")
        click("Control parental")
        waitForText("Ingrese PIN para continuar")
        pinDialog("1", "2", "3", "4")
        waitForText("CONTROLES PARENTALES")
    }

    /** A wrong PIN keeps the adult-content switch shut and clears itself, so the right one then opens it. */
    @Test
    fun aWrongPinIsRefusedAndCleared() {
        runBlocking { store().edit { it[SettingsStore.PARENTAL_PIN_KEY] = LiveRepository.hashPin("2580") } }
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
