@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

/** Box-scoped content object, composed with the scope it is drawn in. */
interface BoxContent {
    @Composable
    operator fun invoke(scope: BoxScope)
}

/**
 * The node set-up the lowered Layout calls inline (measure policy, composition locals, composite
 * key hash, modifier), on the composer of a node just created or reused.
 */
object NodeSetup {
    @JvmStatic
    fun setPolicyAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap) {
        Updater<ComposeUiNode>(composer).set(policy, node.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(locals, node.SetResolvedCompositionLocals)
    }

    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }
}

object NodeKeyHash {
    /** Sets the composite key hash on the node and hands back the modifier setter that follows it. */
    @JvmStatic
    fun applyAndGetSetModifier(node: ComposeUiNode.Companion, composer: Composer, keyHash: Int, setterComposer: Composer): ComposeUiNode.(Modifier) -> Unit {
        Updater<ComposeUiNode>(composer).set(keyHash, node.SetCompositeKeyHash)
        return node.SetModifier
    }
}

object ScopeHelper {
    /**
     * Composes a decoration box's inner field inside the node the caller opened, closes that node
     * and tells whether a trace section is open (the caller then ends it).
     */
    @JvmStatic
    fun invokeAndEndNode(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int): Boolean {
        innerTextField(composer, changed)
        composer.endNode()
        return isTraceInProgress()
    }
}

/** Modifier.size for Java callers, which cannot call the inline-class-mangled name. */
object ComposeSizes {
    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)
}

/** The search field's focus listener: the soft keyboard is hidden once the field loses focus. */
class FocusChangeListener(private val controller: SoftwareKeyboardController?, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (!state.isFocused) controller?.hide()
    }
}

/** The search field's hardware keys: Enter runs the search and hides the keyboard. */
class SearchKeyHandler(private val onSearch: () -> Unit, private val controller: SoftwareKeyboardController?) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type == KeyEventType.KeyDown && event.key == Key.Enter) {
            onSearch()
            controller?.hide()
            return true
        }
        return false
    }
}

/** A search bar's onValueChange: the typed text becomes the query. */
class FocusStateHandler(private val queryState: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        queryState.value = text
    }
}
