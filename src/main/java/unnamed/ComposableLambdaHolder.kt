/*
 * Implements a three-argument function whose behaviour is fixed by the index chosen at
 * construction. Indexes 0 to 8 treat the arguments as a layout scope, a Composer and an Int of
 * change flags, and emit small fixed pieces of TV UI such as button labels and icons. Indexes 9 to
 * 12, and any other value, cast the arguments to the expected library types and hand them with a
 * class and a function name to PrivateCalls.call, returning whatever it returns. The file-level
 * Suppress lets the code name internal Compose types such as SlotWriter, RememberManager and
 * Operation.TestOperation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.seldadex.fiujobo.R

/**
 * Dispatches a set of composable content lambdas and small library lambdas by index.
 */
class ComposableLambdaHolder(
    val index: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every argument is cast without a check, so a null or wrong-typed argument for the chosen
     * index makes a cast throw. The content branches end at the final return Unit, while the
     * forwarding branches return directly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The value of this when is discarded, which is why the content branches reach the return
        // Unit at the end.
        when (index) {
            // index 0 -> SettingsScreen label: Text("Cerrar")
            0 -> renderContent<RowScope>(p1, p2, p3) {
                Text(text = "Cerrar")
            }

            // index 1 -> SettingsScreen label: Text("Cerrar Sesión")
            1 -> renderContent<RowScope>(p1, p2, p3) {
                // fillMaxWidth lets TextAlign.Center centre the label across the full row width.
                // Index 0 has neither, so its text takes only its own width.
                Text(
                    text = "Cerrar Sesión",
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            // index 2 -> SettingsScreen label: Text("Cancelar")
            2 -> renderContent<RowScope>(p1, p2, p3) {
                Text(
                    text = "Cancelar",
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            // index 3 -> SubscriptionDialog content: Text(stringResource R.string.close)
            3 -> renderContent<RowScope>(p1, p2, p3) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Unlike the fixed literal labels in the other branches, this label is looked
                    // up with stringResource, so it follows the app's string resources for the
                    // current configuration.
                    Text(
                        text = stringResource(R.string.close),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }

            // index 4 -> VodComponents content: Icon(Add) + Text("VER MÁS")
            4 -> renderContent<BoxScope>(p1, p2, p3) {
                // The column stacks a 32dp icon, an 8dp gap and 12sp text, all centred within the
                // full box, so the block needs at least 40dp of height plus one text line.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Ver más",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "VER MÁS",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // index 5 -> VodDetailScreen content: Text("INICIAR")
            5 -> renderContent<RowScope>(p1, p2, p3) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "INICIAR",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // index 6 -> VodScreen content: Icon(Menu) + Spacer + Icon(Search)
            6 -> renderContent<BoxScope>(p1, p2, p3) {
                // The minimum content width is 8 + 16 + 6 + 16 + 8 = 54dp: two 16dp icons, a 6dp
                // spacer and 8dp of padding on each side, centred within the full box.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Default.Menu, contentDescription = "Menu", modifier = Modifier.size(16.dp), tint = Color.White)
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(Icons.Default.Search, contentDescription = "Search", modifier = Modifier.size(16.dp), tint = Color.White)
                }
            }

            // index 7 -> VodScreen content: Icon(Settings)
            7 -> renderContent<BoxScope>(p1, p2, p3) {
                // The icon is placed directly in the box scope with no wrapper, so its position
                // comes from whatever alignment the caller's box applies.
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = "Configuración",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }

            // index 8 -> VodScreen content: Text("VER MÁS CATEGORÍAS")
            8 -> renderContent<BoxScope>(p1, p2, p3) {
                // The padding adds 48dp to the label's width and 24dp to its height, which gives
                // the surrounding box a larger area around the text.
                Text(
                    text = "VER MÁS CATEGORÍAS",
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // index 9 -> drag gesture detector callback
            9 -> {
                // The target class is looked up by name at runtime, so Class.forName throws if
                // that class is not on the classpath. The two pointer changes and the offset are
                // passed on in that order.
                return PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGestures\$lambda\$6", null, p1 as PointerInputChange, p2 as PointerInputChange, p3 as Offset)
            }

            // index 10 -> change list test operation
            10 -> {
                // The applier, slot writer and remember manager are cast in the same order in
                // which they are forwarded.
                val applier = p1 as Applier<*>
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                // Unlike the other forwarding branches, the class is given as a class literal,
                // which compiles only because of the file-level Suppress.
                return PrivateCalls.call(Operation.TestOperation::class.java, "_init_\$lambda\$0", null, applier, slots, rememberManager)
            }

            // index 11 -> window insets connection modifier
            11 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // A null value here throws on the cast, since Int is not nullable.
                val changed = p3 as Int
                return PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsConnection_androidKt"), "imeNestedScroll\$lambda\$1", null,
                    modifier,
                    composer,
                    changed
                )
            }

            // index 12 -> window insets size lambda
            12 -> {
                val insets = p1 as WindowInsets
                val layoutDirection = p2 as LayoutDirection
                val density = p3 as Density
                // Index 12 forwards to the end-side calculation, while the else branch forwards
                // the same three arguments to the start-side one.
                return PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsSizeKt"), "endCalc\$lambda\$0", null, insets, layoutDirection, density)
            }

            // any other index -> window insets size lambda
            else -> {
                // Any index other than 0 to 12, for example 13 or -1, arrives here and runs the
                // start-side calculation.
                val insets = p1 as WindowInsets
                val layoutDirection = p2 as LayoutDirection
                val density = p3 as Density
                return PrivateCalls.call(Class.forName("androidx.compose.foundation.layout.WindowInsetsSizeKt"), "startCalc\$lambda\$0", null, insets, layoutDirection, density)
            }
        }

        // Only reached by the content branches 0 to 8, which produce no value of their own.
        return Unit
    }

    /**
     * Runs a composable content lambda with the scope, composer and change flags
     * that the caller handed to [invoke].
     */
    @Suppress("UNCHECKED_CAST")
    private fun <S> renderContent(scope: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit) {
        // The receiver lambda is cast to a plain three-parameter function, then called with the
        // scope as its first argument and the composer and change flags passed explicitly after
        // it. The scope cast to S is unchecked and cannot fail here, but the Composer and Int
        // casts throw on a wrong or null argument.
        uncheckedCast<(S, Composer, Int) -> Unit>(content)(scope as S, composer as Composer, changed as Int)
    }
}
