package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 🎨 UTILIDADES PARA DEGRADADOS BASADOS EN LOS COLORES DE THEMECOLORS
 *
 * Los valores se calculan una sola vez al cargar el objeto
 */
object ThemeGradients {

    /**
     * Color primario del tema (selector)
     */
    val primaryColor: Color = Color(ThemeColors.selector())

    /**
     * Color primario con alpha 80%
     */
    val primaryColorFaded: Color = Color(ThemeColors.selector80())

    /**
     * Color secundario del tema (login) en tonos claro, normal y profundo
     */
    val secondaryColor: ColorShades = ColorShades(Color(ThemeColors.login()))


    /**
     * Degradado lineal con el color primario del tema
     */
    val gradientBrush: Brush = Brush.linearGradient(
        colors = listOf(
            Color(ThemeColors.selector()),
            primaryColor
        )
    )


    /**
     * Brillo de borde con el color primario al 80%
     */
    fun Modifier.withGlow(
        intensity: Float
    ): Modifier {
        // The glow always uses a fixed 8dp radius. Only intensity varies per call site.
        val glowRadius = 8.dp
        // Zero corner radius and zero border width make the glow square-edged with no visible
        // stroke.
        val cornerRadius = 0.dp
        val borderWidth = 0.dp
        // composed defers building the modifier to each composition site, so the glow factory can
        // read composition state there.
        return this.composed(
            factory = BorderGlowModifier(
                glowRadius = glowRadius,
                borderWidth = borderWidth,
                cornerRadius = cornerRadius,
                intensity = intensity,
                glowColor = primaryColorFaded

            )
        )
    }
}
