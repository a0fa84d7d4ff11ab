/*
 * Renders one of a fixed set of composable bodies through a single three-argument function object,
 * picking the body by the index given at construction. Each call passes the receiver scope, the
 * composer and the change flags as untyped values. invoke casts them to the types the chosen
 * branch expects. It then either hands them to PrivateCalls with a class name and a method name,
 * or runs a local composable body through runComposable. The file-level suppressions silence
 * Kotlin's visibility errors, and any index not matched by an explicit branch falls through to the
 * last one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Implements Function3 over Any? so an instance can be passed where a three-parameter function is
 * expected. Because every argument is cast inside invoke, passing the wrong scope or argument type
 * shows up only as a cast exception at call time, not as a compile error. switchIndex is never
 * reassigned, so one instance always takes the same branch.
 */
class SwitchingComposableLambda(private val switchIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive in the order scope, composer, change flags. A branch run through
     * runComposable returns Unit, while a PrivateCalls branch returns whatever that call returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchIndex) {
            // This and the other class-named branches pass PrivateCalls a class looked up with
            // Class.forName, a method name, null and the three arguments. Class.forName throws
            // ClassNotFoundException if the named class cannot be loaded, and casting a null p3 to
            // Int throws.
            0 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.AndroidCursorHandle_androidKt"), "drawCursorHandle\$lambda\$0", null, (p1 as Modifier), (p2 as Composer?), (p3 as Int))
            // Branches 1 to 4 load the same class and differ only in the method name; in each of
            // them p1 must itself be a composable function of composer and flags.
            1 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt"), "lambda_444370233\$lambda\$0", null, (p1 as Function2<Composer, Int, Unit>), (p2 as Composer?), (p3 as Int))
            2 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt"), "lambda__665310900\$lambda\$0", null, (p1 as Function2<Composer, Int, Unit>), (p2 as Composer?), (p3 as Int))
            3 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt"), "lambda_759698998\$lambda\$0", null, (p1 as Function2<Composer, Int, Unit>), (p2 as Composer?), (p3 as Int))
            4 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt"), "lambda_486633673\$lambda\$0", null, (p1 as Function2<Composer, Int, Unit>), (p2 as Composer?), (p3 as Int))
            // Local-body branches cast p2 to a non-null Composer, whereas the PrivateCalls
            // branches accept Composer?, so a null composer only fails in these branches.
            5 -> {
                val scope = p1 as LazyItemScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
            // Unlike the other branches, this one expects a ContextMenuColors value in the first
            // argument rather than a scope or a function.
            6 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt"), "lambda__1455401925\$lambda\$0", null, (p1 as ContextMenuColors), (p2 as Composer?), (p3 as Int))
            // Follows the same argument shape as branches 1 to 4, but targets a different class.
            7 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.ComposableSingletons\$CoreTextFieldKt"), "lambda_559628295\$lambda\$0", null, (p1 as Function2<Composer, Int, Unit>), (p2 as Composer?), (p3 as Int))
            8 -> {
                val scope = p1 as LazyItemScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // Branches 8 and 9 differ only in the heading text; both use the theme's
                    // headlineMedium style with white colour and 4 dp of bottom padding.
                    Text(text = "Mis Favoritos", modifier = Modifier.padding(bottom = 4.dp), color = Color.White, style = MaterialTheme.typography.headlineMedium)
                }
            }
            9 -> {
                val scope = p1 as LazyItemScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Text(text = "Mi Historial", modifier = Modifier.padding(bottom = 4.dp), color = Color.White, style = MaterialTheme.typography.headlineMedium)
                }
            }
            10 -> {
                // This is the only branch whose scope is an AnimatedVisibilityScope, so p1 must
                // come from animated visibility content.
                val scope = p1 as AnimatedVisibilityScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // With startY = 50 px and the default end at the bottom edge, the top 50 px
                    // are fully transparent. The box then fades to black at 0.9 alpha by the
                    // bottom.
                    Box(modifier = Modifier.fillMaxSize().background(brush = Brush.verticalGradient(colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f)), startY = 50.0f)))
                }
            }
            11 -> {
                val scope = p1 as LazyItemScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // Branches 11 and 14 produce identical 16 dp spacers, and branch 5 produces a
                    // 6 dp one.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            12 -> {
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // Branches 12 and 27 render the same plain Cancelar label, while the final
                    // else branch renders it in bold.
                    Text(text = "Cancelar", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
                }
            }
            13 -> {
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Text(text = "Entendido", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            }
            14 -> {
                val scope = p1 as LazyItemScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            15 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // Icons.Default.ArrowBack is not mirrored in right-to-left layouts, unlike the
                    // auto-mirrored icon in branch 18. This one is also tinted white and sized at
                    // 20 dp.
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back", modifier = Modifier.size(20.dp), tint = Color.White)
                }
            }
            16 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // The inner Box fills the space the caller's BoxScope gives and centres the
                    // label in it, so the text stays centred at any size. Branch 17 uses the same
                    // layout for a different label.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = "GUARDAR", fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    }
                }
            }
            17 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = "CANCELAR", fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    }
                }
            }
            18 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // No tint is given, so the icon takes the surrounding content colour; size is
                    // written as 24.0.dp, which equals 24 dp.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atrás", modifier = Modifier.size(24.0.dp))
                }
            }
            19 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // Branches 19 to 24 are playback control icons, all 26 dp and untinted,
                    // differing only in the vector and its content description.
                    Icon(imageVector = Icons.Default.AudioFile, contentDescription = "Audio", modifier = Modifier.size(26.dp))
                }
            }
            20 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Icon(imageVector = Icons.Default.SkipPrevious, contentDescription = "Anterior", modifier = Modifier.size(26.dp))
                }
            }
            21 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Icon(imageVector = Icons.Default.FastRewind, contentDescription = "Retroceder 15s", modifier = Modifier.size(26.dp))
                }
            }
            22 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Icon(imageVector = Icons.Default.FastForward, contentDescription = "Adelantar 15s", modifier = Modifier.size(26.dp))
                }
            }
            23 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Icon(imageVector = Icons.Default.SkipNext, contentDescription = "Siguiente", modifier = Modifier.size(26.dp))
                }
            }
            24 -> {
                val scope = p1 as BoxScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Icon(imageVector = Icons.Default.Subtitles, contentDescription = "Subtítulos", modifier = Modifier.size(26.dp))
                }
            }
            25 -> {
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    // Branches 25 and 26 share a style: the theme's labelSmall with only the font
                    // size overridden to 10 sp, so the other typography settings still follow the
                    // theme.
                    Text(text = "Desde inicio", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                }
            }
            26 -> {
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Text(text = "Continuar", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                }
            }
            27 -> {
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Text(text = "Cancelar", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
                }
            }
            28 -> {
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Text(text = "Limpiar", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            }
            else -> {
                // Any index not matched above, including negatives and values above 28, lands
                // here. It therefore always expects a RowScope as the first argument.
                val scope = p1 as RowScope
                runComposable(scope, p2 as Composer, p3 as Int) {
                    Text(text = "Cancelar", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }
            }
        }
    }

    // A composable lambda compiles to a function that takes the composer and the change flags
    // as extra parameters, so it can be run here with the ones handed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun <S> runComposable(scope: S, composer: Composer, changed: Int, content: @Composable S.() -> Unit) {
        // content is cast to a plain function of scope, composer and flags and called directly.
        // The flags are forwarded unchanged, and the call fails at run time if the lambda does not
        // accept those three parameters.
        uncheckedCast<(S, Composer, Int) -> Unit>(content)(scope, composer, changed)
    }
}
