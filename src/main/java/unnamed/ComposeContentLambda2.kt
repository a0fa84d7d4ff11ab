/*
 * Holds ten lambda bodies behind a single Function3 and picks one by switchId each time invoke
 * runs. Both constructors only store an id and two captured values. Invoke casts those captures
 * and its three call arguments to the types the chosen branch needs. Branches 0, 2, 6, 7 and 8
 * forward everything to PrivateCalls.call against a named function of a Compose library file. The
 * other branches build UI inside invokeInBox and return Unit. A capture or argument of the wrong
 * type fails with ClassCastException only when invoke reaches that cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.text.Spannable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Indication
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.seldadex.fiujobo.MainActivity

/**
 * Dispatches to one of several composable lambda bodies, selected by [switchId].
 */
class ComposeContentLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 8 pick their own case, and any other value, negative ones
     * included, falls to the carousel branch.
     */
    val switchId: Int
    /**
     * What firstArg and secondArg hold depends on switchId, since each branch casts them to its
     * own types; branch 1, for example, expects an ImageVector and a MutableState<Boolean>.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(firstArg: Function1<*, *>, secondArg: Function0<*>) {
        // The two-function constructor always targets branch 6, which passes secondArg ahead of
        // firstArg, so the Function0 comes first in the forwarded call.
        switchId = 6
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    /**
     * The caller must pair switchId with captures of the types that branch casts to; nothing is
     * checked here, so a mismatch surfaces only inside invoke.
     */
    constructor(switchId: Int, firstArg: Any?, secondArg: Any?) {
        this.switchId = switchId
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    // Runs box-scoped composable content with the receiver, composer and change flags given to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun invokeInBox(content: @Composable BoxScope.() -> Unit, scope: Any?, composer: Any?, changed: Any?) {
        // The three invoke arguments become the BoxScope receiver, the Composer and the Int change
        // flags; anything else fails with ClassCastException before the content runs.
        uncheckedCast<Function3<BoxScope, Composer, Int, Unit>>(content).invoke(
            scope as BoxScope,
            composer as Composer,
            changed as Int,
        )
    }

    /**
     * Reads switchId once and runs the matching body; composable branches return Unit, while
     * forwarding branches return whatever PrivateCalls.call yields.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val q = switchId
        // Shared return value for the branches that only emit UI.
        val a = Unit
        val r = firstArg
        val s = secondArg
        when (q) {
            // Forwards the Function1 and ContextMenuColors captures plus the ColumnScope, Composer
            // and flags; Class.forName throws if that library class cannot be found at runtime.
            0 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.contextmenu.ContextMenuUiKt"), "ContextMenuColumnBuilder\$lambda\$0", null,
                r as Function1<*, *>,
                s as ContextMenuColors,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            1 -> {
                val vector = r as ImageVector
                val state = s as MutableState<Boolean>
                invokeInBox({
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon reads state.value inside the content, so the tint follows the
                        // flag: true gives a black icon and false a white one, and the icon
                        // recomposes on each change.
                        Icon(
                            imageVector = vector,
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = if (state.value) Color.Black else Color.White,
                        )
                    }
                }, p1, p2, p3)
                return a
            }
            // Same forwarding pattern as branch 0, but with the Indication and InteractionSource
            // captures and a Modifier as the first call argument.
            2 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.IndicationKt"), "indication\$lambda\$1", null,
                r as Indication,
                s as InteractionSource,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )
            3 -> {
                val onClick = r as () -> Unit
                // The requester is attached to the button below, so the caller can move focus onto
                // it; pressing the button runs onClick.
                val requester = s as FocusRequester
                invokeInBox({
                    Column(
                        modifier = Modifier.padding(32.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = Color.White,
                        )
                        Spacer(
                            modifier = Modifier.height(24.dp),
                        )
                        Text(
                            text = "PIN no configurado",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )
                        Text(
                            text = "Para acceder a esta categoría, primero debe crear un PIN en Ajustes > Controles Parentales.",
                            color = Color.LightGray,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(
                            modifier = Modifier.height(32.dp),
                        )
                        // The container color comes from ThemeColors.selector() wrapped in Color,
                        // and the button's inner content is the shared understoodButtonContent
                        // lambda.
                        Button(
                            onClick = onClick,
                            modifier = Modifier.width(160.dp).focusRequester(requester),
                            colors = ButtonDefaults.colors(
                                containerColor = Color(ThemeColors.selector()),
                                contentColor = Color.White,
                            ),
                            content = uncheckedCast(ComposableSingletons.understoodButtonContent),
                        )
                    }
                }, p1, p2, p3)
                return a
            }
            4 -> {
                val activity = r as MainActivity
                val settingsStore = s as SettingsStore
                invokeInBox({
                    // These activity properties are read on each composition of this content,
                    // while rememberNavController keeps one controller across recompositions; all
                    // five values go to AppNavigation in this order.
                    val authViewModel = activity.authViewModel
                    val playerViewModel = activity.playerViewModel
                    val parentalControlViewModel = activity.liveRepository
                    val navState = rememberNavController()
                    AppNavigation(
                        navState,
                        authViewModel,
                        settingsStore,
                        playerViewModel,
                        parentalControlViewModel,
                    )
                }, p1, p2, p3)
                return a
            }
            5 -> {
                val label = r as String?
                val icon = s as ImageVector?
                invokeInBox({
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label takes priority over the icon: a non-null label shows as bold
                        // 16sp text, otherwise a non-null icon shows at 18dp, and when both are
                        // null the centered Box stays empty.
                        if (label != null) {
                            Text(
                                text = label,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            )
                        } else if (icon != null) {
                            Material3Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = Color.White,
                            )
                        }
                    }
                }, p1, p2, p3)
                return a
            }
            // The argument order here is secondArg then firstArg, the reverse of the other
            // forwarding branches; the two-function constructor stores the Function1 first, so
            // this puts the Function0 first.
            6 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.selection.SelectionMagnifierKt"), "animatedSelectionMagnifier\$lambda\$0", null,
                s as Function0<*>,
                r as Function1<*, *>,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )
            // Unlike the other forwarding cases, p2 and p3 are Int values and no Composer is
            // involved; the Spannable and Function4 captures come first.
            7 -> return PrivateCalls.call(Class.forName("androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt"), "setFontAttributes\$lambda\$2", null,
                r as Spannable,
                s as Function4<*, *, *, *, *>,
                p1 as SpanStyle,
                p2 as Int,
                p3 as Int,
            )
            // Forwards the Function1 and MutableInteractionSource captures along with the
            // Modifier, Composer and flags.
            8 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.TextFieldPressGestureFilterKt"), "tapPressTextFieldModifier\$lambda\$0", null,
                r as Function1<*, *>,
                s as MutableInteractionSource,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )
            else -> {
                // Default branch: any switchId outside 0 to 8 is treated as a carousel over list,
                // driven by the index held in indexState.
                val indexState = r as MutableIntState
                val list = s as List<*>
                invokeInBox({
                    // Reading intValue inside the content ties recomposition to the index, so
                    // changing it from 0 to 1 makes AnimatedContent switch to target state 1 with
                    // the remembered transition.
                    val index = indexState.intValue
                    val modifier1 = Modifier.fillMaxSize()
                    // remember keeps one TransitionFunction instance across recompositions instead
                    // of building a new transition spec on every pass.
                    val transition = remember {
                        TransitionFunction(5)
                    }
                    AnimatedContent(
                        targetState = index,
                        modifier = modifier1,
                        transitionSpec = transition as (AnimatedContentTransitionScope<Int>.() -> ContentTransform),
                        label = "CarouselTransition",
                        content = uncheckedCast(rememberComposableLambda(33389191, true, LambdaDispatcher(list, 2))),
                    )
                }, p1, p2, p3)
                return a
            }
        }
    }
}
