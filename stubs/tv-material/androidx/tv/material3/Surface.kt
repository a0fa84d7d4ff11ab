// Stand-in for androidx.tv:tv-material, which the registry does not serve: only the members this
// app calls, drawn with Compose foundation/material3.
@file:Suppress("unused")

package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.material3.MaterialTheme as M3Theme

/**
 * A border drawn over a surface's content. [inset] moves the stroke inward from the surface
 * edge (negative: outward). A null [shape] means the shape of the surface it is drawn on.
 */
class Border(val border: BorderStroke, val inset: Dp = 0.dp, val shape: Shape? = null) {
    companion object {
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

/** A coloured shadow around a surface, [elevation] deep. */
class Glow(val elevationColor: Color, val elevation: Dp) {
    companion object {
        val None = Glow(Color.Transparent, 0.dp)
    }
}

/** Colours of a non-clickable [Surface]. */
class SurfaceColors(val containerColor: Color, val contentColor: Color)

/**
 * The default reads material3's colour scheme, whereas tv-material's SurfaceDefaults.colors reads
 * tv-material's own MaterialTheme.colorScheme.
 */
object SurfaceDefaults {
    @Composable
    fun colors(
        containerColor: Color = M3Theme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
    ): SurfaceColors = SurfaceColors(containerColor, contentColor)
}

// Per-state values of a clickable surface. Button, IconButton and Card reuse these types.

class ClickableSurfaceColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

class ClickableSurfaceShape(
    val shape: Shape,
    val focusedShape: Shape,
    val pressedShape: Shape,
    val disabledShape: Shape,
    val focusedDisabledShape: Shape,
)

class ClickableSurfaceScale(
    val scale: Float,
    val focusedScale: Float,
    val pressedScale: Float,
    val disabledScale: Float,
    val focusedDisabledScale: Float,
)

class ClickableSurfaceBorder(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border,
    val disabledBorder: Border,
    val focusedDisabledBorder: Border,
)

class ClickableSurfaceGlow(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow)

/**
 * The colour defaults here read material3's scheme, whereas tv-material's ClickableSurfaceDefaults
 * read tv-material's own MaterialTheme.colorScheme.
 */
object ClickableSurfaceDefaults {
    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ): ClickableSurfaceShape =
        ClickableSurfaceShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    /** Defaults come from the enclosing material3 colour scheme. */
    @Composable
    fun colors(
        containerColor: Color = M3Theme.colorScheme.surfaceVariant,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = M3Theme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.6f),
    ): ClickableSurfaceColors = ClickableSurfaceColors(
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
        ClickableSurfaceScale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = disabledBorder,
    ): ClickableSurfaceBorder =
        ClickableSurfaceBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)

    fun glow(
        glow: Glow = Glow.None,
        focusedGlow: Glow = glow,
        pressedGlow: Glow = glow,
    ): ClickableSurfaceGlow = ClickableSurfaceGlow(glow, focusedGlow, pressedGlow)
}

/** A non-clickable surface: container colour, shape and border around a Box. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: SurfaceColors = SurfaceDefaults.colors(),
    border: Border = Border.None,
    content: @Composable BoxScope.() -> Unit,
) {
    // There is no tonal elevation and no glow: this Surface takes neither and always passes
    // Glow.None. The tv-material non-clickable Surface takes tonalElevation and glow parameters.
    Box(
        modifier = modifier.surfaceLook(shape, colors.containerColor, border, Glow.None),
        propagateMinConstraints = true,
    ) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) { content() }
    }
}

/**
 * A clickable TV surface. It is always focusable (also when disabled, as on TV); when focused or
 * pressed it switches to the focused/pressed colour, shape, border, scale and glow. onClick runs
 * on a tap and on key-up of D-pad centre / Enter; onLongClick on a long press (touch) or when the
 * key repeats while held (then key-up does not click).
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    glow: ClickableSurfaceGlow = ClickableSurfaceDefaults.glow(),
    content: @Composable BoxScope.() -> Unit,
) {
    // Unlike tv-material's clickable Surface, this one has no tonalElevation or interactionSource
    // parameter. Its focus and press state stay inside ClickableSurfaceImpl, and the caller can
    // neither observe nor drive them.
    ClickableSurfaceImpl(
        onClick, modifier, onLongClick, enabled, shape, colors, scale, border, glow,
        Alignment.TopStart, content,
    )
}

@Composable
internal fun ClickableSurfaceImpl(
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)?,
    enabled: Boolean,
    shape: ClickableSurfaceShape,
    colors: ClickableSurfaceColors,
    scale: ClickableSurfaceScale,
    border: ClickableSurfaceBorder,
    glow: ClickableSurfaceGlow,
    contentAlignment: Alignment,
    content: @Composable BoxScope.() -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    var pressed by remember { mutableStateOf(false) }
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongClick by rememberUpdatedState(onLongClick)
    val keyState = remember { KeyPressState() }

    val s: Shape
    val container: Color
    val contentColor: Color
    val factor: Float
    val b: Border
    val g: Glow
    when {
        !enabled && focused -> {
            s = shape.focusedDisabledShape; container = colors.disabledContainerColor
            contentColor = colors.disabledContentColor; factor = scale.focusedDisabledScale
            b = border.focusedDisabledBorder; g = glow.glow
        }
        !enabled -> {
            s = shape.disabledShape; container = colors.disabledContainerColor
            contentColor = colors.disabledContentColor; factor = scale.disabledScale
            b = border.disabledBorder; g = glow.glow
        }
        pressed -> {
            s = shape.pressedShape; container = colors.pressedContainerColor
            contentColor = colors.pressedContentColor; factor = scale.pressedScale
            b = border.pressedBorder; g = glow.pressedGlow
        }
        focused -> {
            s = shape.focusedShape; container = colors.focusedContainerColor
            contentColor = colors.focusedContentColor; factor = scale.focusedScale
            b = border.focusedBorder; g = glow.focusedGlow
        }
        else -> {
            s = shape.shape; container = colors.containerColor
            contentColor = colors.contentColor; factor = scale.scale
            b = border.border; g = glow.glow
        }
    }

    Box(
        modifier = modifier
            .zIndex(if (focused) 0.5f else 0f)
            .graphicsLayer { scaleX = factor; scaleY = factor }
            .surfaceLook(s, container, b, g)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                onClick { if (enabled) currentOnClick(); enabled }
                val longClick = currentOnLongClick
                if (longClick != null) onLongClick { if (enabled) longClick(); enabled }
                if (!enabled) disabled()
            }
            .onFocusChanged {
                focused = it.isFocused
                if (!it.isFocused) { pressed = false; keyState.reset() }
            }
            .onKeyEvent { event ->
                if (!isClickKey(event.key)) return@onKeyEvent false
                when (event.type) {
                    KeyEventType.KeyDown -> {
                        if (!enabled) return@onKeyEvent true
                        val longClick = currentOnLongClick
                        if (event.nativeKeyEvent.repeatCount == 0) {
                            keyState.down = true
                            keyState.longClicked = false
                            pressed = true
                        } else if (keyState.down && !keyState.longClicked && longClick != null) {
                            keyState.longClicked = true
                            longClick()
                        }
                        true
                    }
                    KeyEventType.KeyUp -> {
                        val wasDown = keyState.down
                        val longClicked = keyState.longClicked
                        keyState.reset()
                        pressed = false
                        if (enabled && wasDown && !longClicked) currentOnClick()
                        true
                    }
                    else -> false
                }
            }
            .focusable()
            .pointerInput(enabled) {
                if (!enabled) return@pointerInput
                detectTapGestures(
                    onPress = {
                        pressed = true
                        tryAwaitRelease()
                        pressed = false
                    },
                    onLongPress = { currentOnLongClick?.invoke() },
                    onTap = { currentOnClick() },
                )
            },
        contentAlignment = contentAlignment,
        propagateMinConstraints = true,
    ) {
        // As in the plain Surface, this provides material3's LocalContentColor rather than
        // tv-material's, set to the content colour of the current state.
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
}

private class KeyPressState {
    var down = false
    var longClicked = false
    fun reset() { down = false; longClicked = false }
}

private fun isClickKey(key: Key): Boolean =
    key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter

/** Glow (coloured shadow), border over the content, container colour, clip to the shape. */
internal fun Modifier.surfaceLook(shape: Shape, container: Color, border: Border, glow: Glow): Modifier {
    var m = this
    if (glow.elevation > 0.dp) {
        m = m.shadow(glow.elevation, shape, clip = false, ambientColor = glow.elevationColor, spotColor = glow.elevationColor)
    }
    if (border !== Border.None && border.border.width > 0.dp) {
        val borderShape = border.shape ?: shape
        m = m.drawWithContent {
            drawContent()
            val w = border.border.width.toPx()
            val off = border.inset.toPx() + w / 2f
            val size = Size(size.width - 2f * off, size.height - 2f * off)
            if (size.width > 0f && size.height > 0f) {
                val outline = borderShape.createOutline(size, layoutDirection, this)
                translate(off, off) { drawOutline(outline, border.border.brush, style = Stroke(w)) }
            }
        }
    }
    return m.background(container, shape).clip(shape)
}
