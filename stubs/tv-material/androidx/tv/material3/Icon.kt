// Stand-in for androidx.tv:tv-material, which the registry does not serve: only the members this
// app calls, drawn with Compose foundation/material3.
@file:Suppress("unused")

package androidx.tv.material3

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon drawn by material3 Icon; the default tint is material3's LocalContentColor.
 * The JVM name is the one the app's Java files call: IconKt.Icon_ww6aTOc_3(ImageVector, String,
 * Modifier, long, Composer, $changed, $default).
 */
@JvmName("Icon_ww6aTOc_3")
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
}

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)
}
