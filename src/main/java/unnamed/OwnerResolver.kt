package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

/**
 * Resolves the [LifecycleOwner]: the value of [LocalLifecycleOwner] if one is provided, else the first owner found
 * walking up the view tree from [LocalView], else the first [LifecycleOwner] in the [ContextWrapper] chain
 * of [LocalContext].
 */
object OwnerResolver {

    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner?> = compositionLocalOf { null }

    @Composable
    fun resolveLifecycleOwner(): LifecycleOwner? {
        // A provided LocalLifecycleOwner wins, and neither lookup below runs.
        var owner = LocalLifecycleOwner.current
        
        // 视图树向上遍历：从 LocalView 沿父视图向上，取第一个找到的 LifecycleOwner
        if (owner == null) {
            val view = LocalView.current
            // The walk stops at the first parent that is not a View, so it ends at the root of the
            // tree.
            owner = generateSequence<View>(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner } // 寻找标签
                .firstOrNull()
        }

        // Context wrapper 链向上遍历：作为一个兜底方案
        if (owner == null) {
            var cursor: Context? = LocalContext.current
            // Only ContextWrapper instances are tested, so a LifecycleOwner at the end of the chain
            // that is not a wrapper is never found.
            while (cursor is ContextWrapper) {
                if (cursor is LifecycleOwner) {
                    owner = cursor
                    break
                }
                cursor = (cursor as? ContextWrapper)?.baseContext
            }
        }
        return owner
    }
}
