// Stand-in for androidx.tv:tv-material, which the registry does not serve: only the members this
// app calls, drawn with Compose foundation/material3.
package androidx.tv.material3

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Only what the app reads: the typography, which is material3's (the enclosing material3 theme). */
object MaterialTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.typography
}
