package com.seldadex.fiujobo

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test

class CatalogueTest : AppDriver() {
    /** Scrolls the screen's first list to the row that shows this text, once it is there. */
    fun scrollTo(text: String) {
        rule.waitUntil(15_000) { runCatching { rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text, substring = true)) }.isSuccess }
        waitForText(text)
    }

    @Test
    fun moviesShowOneRowPerCategoryAndOpenTheDetail() {
        home()
        click("PELÍCULAS")
        listOf("ACCION", "Persecución Final", "Tormenta de Acero").forEach { waitForText(it) }
        scrollTo("ANIMADOS KIDS")
        waitForText("El Dragón Dormilón")
        scrollTo("ACCION")
        click("Persecución Final")
        listOf("Acción", "Marta Ruiz", "Juan Pérez, Lucía Gómez", "Un agente debe detener", "SUGERENCIAS").forEach { waitForText(it) }
    }
}
