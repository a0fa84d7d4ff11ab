package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Sección del historial con “continuar viendo” (series)
 * y “recién vistas” (películas).
 */
class HistorySectionLambda(
    // Lista de items del historial
    private val state: androidx.compose.runtime.State<List<VodItem>?>,
    private val onItemClick: (Any?) -> Unit,
    // 0 = series, otro = películas
    private val variant: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Draws a heading above a horizontal row. The scope argument is never read, so the output
     * depends only on state, onItemClick and variant.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer, 0) { content() }

    @Composable
    private fun content() {
        // Only variant 0 gets the series heading. Every other value, negatives included, gets the
        // movies heading.
        val title = if (variant == 0) "Series que estaba viendo" else "Películas recién vistas"
        // The heading and the row stack top to bottom, both aligned to the start edge.
        androidx.compose.foundation.layout.Column(
            verticalArrangement   = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment   = Alignment.Start
        ) {
            // Encabezado
            androidx.tv.material3.Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                color = Color.White.copy(alpha = .9f),
                style = androidx.tv.material3.MaterialTheme.typography.titleMedium
            )
            // El contenido de la fila se recrea solo cuando cambian el estado o el callback
            val rowItems = remember(state, onItemClick) { RowItemsContent(state, onItemClick, variant) }
            // Fila de elementos
            androidx.compose.foundation.lazy.LazyRow(
                contentPadding        = androidx.compose.foundation.layout.PaddingValues(horizontal = 40.dp, vertical = 12.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
                content               = rowItems
            )
        }
    }
}
