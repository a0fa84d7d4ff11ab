// Stand-in for androidx.tv:tv-material, which the registry does not serve: only the members this
// app calls, drawn with Compose foundation/material3.
@file:Suppress("unused")

package androidx.tv.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme as M3Theme

// Button and IconButton are clickable surfaces (see Surface.kt); their Defaults return the
// ClickableSurface* state types.

object ButtonDefaults {
    internal val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)

    fun shape(
        shape: Shape = CircleShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ): ClickableSurfaceShape =
        ClickableSurfaceShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    /**
     * Defaults read material3's colour scheme, whereas tv-material's ButtonDefaults.colors read
     * tv-material's own MaterialTheme.colorScheme.
     */
    @Composable
    fun colors(
        containerColor: Color = M3Theme.colorScheme.surfaceVariant,
        contentColor: Color = M3Theme.colorScheme.onSurfaceVariant,
        focusedContainerColor: Color = M3Theme.colorScheme.onSurface,
        focusedContentColor: Color = M3Theme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.6f),
    ): ClickableSurfaceColors = ClickableSurfaceDefaults.colors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ): ClickableSurfaceScale =
        ClickableSurfaceDefaults.scale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = disabledBorder,
    ): ClickableSurfaceBorder =
        ClickableSurfaceDefaults.border(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/** A pill-shaped clickable surface with its content in a centred Row (label text style). */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    scale: ClickableSurfaceScale = ButtonDefaults.scale(),
    shape: ClickableSurfaceShape = ButtonDefaults.shape(),
    colors: ClickableSurfaceColors = ButtonDefaults.colors(),
    border: ClickableSurfaceBorder = ButtonDefaults.border(),
    content: @Composable RowScope.() -> Unit,
) {
    // This Button takes no onLongClick, glow, contentPadding or tonal elevation: long clicks are
    // off, the glow is the default and the padding is always ButtonDefaults.ContentPadding. The
    // tv-material Button takes all four as parameters.
    ClickableSurfaceImpl(
        onClick = onClick,
        modifier = modifier,
        onLongClick = null,
        enabled = enabled,
        shape = shape,
        colors = colors,
        scale = scale,
        border = border,
        glow = ClickableSurfaceDefaults.glow(),
        contentAlignment = Alignment.Center,
    ) {
        ProvideTextStyle(M3Theme.typography.labelLarge) {
            Row(
                modifier = Modifier
                    .defaultMinSize(minWidth = 58.dp, minHeight = 40.dp)
                    .padding(ButtonDefaults.ContentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

object IconButtonDefaults {
    @Composable
    fun colors(
        containerColor: Color = M3Theme.colorScheme.surfaceVariant.copy(alpha = 0.8f),
        contentColor: Color = M3Theme.colorScheme.onSurfaceVariant,
        focusedContainerColor: Color = M3Theme.colorScheme.onSurface,
        focusedContentColor: Color = M3Theme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.6f),
    ): ClickableSurfaceColors = ClickableSurfaceDefaults.colors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ): ClickableSurfaceScale =
        ClickableSurfaceDefaults.scale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)
}

/** A round 40dp clickable surface (the caller's modifier size wins) with centred content. */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    scale: ClickableSurfaceScale = IconButtonDefaults.scale(),
    colors: ClickableSurfaceColors = IconButtonDefaults.colors(),
    content: @Composable BoxScope.() -> Unit,
) {
    // The button is always enabled, circular and borderless, with no long click. The tv-material
    // IconButton takes enabled, onLongClick, shape, glow and border as parameters.
    ClickableSurfaceImpl(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        onLongClick = null,
        enabled = true,
        shape = ButtonDefaults.shape(CircleShape),
        colors = colors,
        scale = scale,
        border = ButtonDefaults.border(),
        glow = ClickableSurfaceDefaults.glow(),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
