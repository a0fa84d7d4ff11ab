/*
 * Builds horizontal rows of clickable items for lazy lists, labelling each cell with the name of a
 * movie, series or live stream, and with toString() otherwise. A row lambda either takes a fixed
 * list or reads a State list, so a state-backed row re-reads the current list when it recomposes.
 * A negative index turns the fixed-list row into a 16 dp spacer. Clicks go to the given action:
 * ItemClickForwarder passes the item straight to a target function, and StateLambdaDispatcher
 * raises an int state by one per call.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.seldadex.fiujobo.data.model.LiveStream
import com.seldadex.fiujobo.data.model.Movie
import com.seldadex.fiujobo.data.model.Series

/** The rows of ScreenContentLambda kinds 1 and 2: a leading gap, then one row per non-empty list. */
object LeadingItemContent {
    @JvmField
    val content: Function3<LazyItemScope, Composer, Int, Unit> = ListRowContent(-1, {}, emptyList<Any>())
}

/**
 * Reuses the same instance as LeadingItemContent, so both draw the same spacer.
 */
object LeadingStateItemContent {
    @JvmField
    val content: Function3<LazyItemScope, Composer, Int, Unit> = LeadingItemContent.content
}

/** One row of the list's items; a click hands the item to the action. */
class ListRowContent(private val index: Int, private val action: Function1<Any?, Any?>, private val list: List<*>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        // The shared leading content is built with index -1 and an empty list, so it only ever
        // draws the spacer.
        if (index < 0) Spacer(Modifier.height(16.dp)) else ItemRow(list, action)
    }
}

class StateRowContent(private val state: State<List<*>>, private val action: Function1<Any?, Any?>, private val index: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        // Reading state.value inside the composable makes this row recompose when the list state
        // changes.
        ItemRow(state.value, action)
    }
}

@Composable
private fun ItemRow(list: List<*>, action: Function1<Any?, Any?>, modifier: Modifier = Modifier) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(list) { item ->
            Surface(onClick = { action(item) }) {
                Text(
                    when (item) {
                        is Movie -> item.name.orEmpty()
                        is Series -> item.name.orEmpty()
                        is LiveStream -> item.name.orEmpty()
                        else -> item.toString()
                    }
                )
            }
        }
    }
}

/** A row of items whose click goes through the handler (VodScreen's preview row, lowered call form). */
object ItemsRow {
    @JvmStatic
    fun itemsRow(items: List<*>, onClick: ItemClickForwarder, modifier: Modifier, a: Boolean, b: Boolean, c: Boolean, d: Int, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer, changed) { ItemRow(items, onClick, modifier) }
}

/** Hands a clicked item on to the screen's item callback. */
class ItemClickForwarder(private val target: Function1<*, *>, private val kind: Int) : (Any?) -> Any? {
    /**
     * The unchecked cast lets any function type be called with the item; a target expecting
     * another type throws ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? = (target as Function1<Any?, Any?>).invoke(item)
}

/** "Ver más": one more page of items. */
class StateLambdaDispatcher(private val state: androidx.compose.runtime.MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Each call adds one, for example 2 becomes 3.
        state.intValue += 1
    }
}

object VodComposableSingletons {
    @JvmField
    val surfaceContent: Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> = PinKeyLabel("Ver m\u00e1s", 0)
}
