// Stand-in for androidx.tv:tv-material, which the registry does not serve: only the members this
// app calls, drawn with Compose foundation/material3.
@file:Suppress("unused")

package androidx.tv.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme as M3Theme

// A Card is a clickable surface (see Surface.kt); CardDefaults return the ClickableSurface* types.

object CardDefaults {
    /**
     * Defaults read material3's colour scheme, not tv-material's own MaterialTheme.colorScheme.
     */
    @Composable
    fun colors(
        containerColor: Color = M3Theme.colorScheme.surfaceVariant,
        contentColor: Color = M3Theme.colorScheme.onSurface,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ): ClickableSurfaceColors = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, containerColor, contentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
    ): ClickableSurfaceScale = ClickableSurfaceScale(scale, focusedScale, pressedScale, scale, scale)
}

/** A clickable 8dp-rounded surface with its content in a Column. */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ClickableSurfaceColors = CardDefaults.colors(),
    scale: ClickableSurfaceScale = CardDefaults.scale(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Shape, border and glow are fixed here and long clicks are off. The tv-material Card takes
    // onLongClick, shape, border and glow as parameters.
    ClickableSurfaceImpl(
        onClick = onClick,
        modifier = modifier,
        onLongClick = null,
        enabled = true,
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = colors,
        scale = scale,
        border = ClickableSurfaceDefaults.border(),
        glow = ClickableSurfaceDefaults.glow(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(content = content)
    }
}
