/*
 * Wraps many small two-argument actions behind one no-argument function type, so one class can be
 * used wherever a () -> Any? is expected. The constructor fixes a kind number and two untyped
 * captured values. invoke switches on kind and casts the two values to the types that branch
 * needs. It then either passes them to PrivateCalls.call with a class and method name, or runs an
 * inline body. If a kind's values do not match its casts, the ClassCastException comes when invoke
 * runs, not when the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.content.Context
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.collection.MutableScatterSet
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Runs one of several lambda bodies, selected by kind, with two captured arguments
class DispatchLambda(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : () -> Any? {

    /**
     * Every call reads the same captured kind and values, so an instance can be invoked many
     * times, and the side effects of the inline bodies (saving preferences, navigating, seeking,
     * focusing) happen again on each call.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 26 each select their own branch; every other Int, including negatives,
        // reaches the else branch at the end.
        when (kind) {
            // The forwarding branches all follow this pattern. The owning class, the method name,
            // null and the two cast values go to PrivateCalls.call, and its result is returned
            // unchanged. The class is either a class literal or comes from Class.forName, which
            // throws ClassNotFoundException if the name cannot be loaded.
            0 -> return PrivateCalls.call(AndroidTextContextMenuToolbarProvider::class.java, "observeReadsAndGet\$lambda\$0", null, arg1 as Ref.ObjectRef<*>, arg2 as () -> Any?)
            // The second value is passed without a cast here, so any value is accepted for it.
            1 -> return PrivateCalls.call(Class.forName("androidx.compose.animation.core.AnimateAsStateKt"), "animateValueAsState\$lambda\$7\$0", null, arg1 as Channel<*>, arg2)
            2 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.BasicTextFieldKt"), "BasicTextField\$lambda\$20\$0", null, arg1 as TextFieldValue, arg2 as MutableState<*>)
            3 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.BasicTextKt"), "LayoutWithLinksAndInlineContent_11Od_4g\$lambda\$1\$0", null, arg1 as TextLinkScope, arg2 as AnnotatedString)
            4 -> return PrivateCalls.call(ComposerImpl::class.java, "insertMovableContentGuarded\$lambda\$0\$0\$1\$0\$0\$0\$0", null, arg1 as ComposerImpl, arg2 as MovableContentStateReference)
            5 -> return PrivateCalls.call(CompositionErrorContextImpl::class.java, "attachComposeStackTrace\$lambda\$0", null, arg1 as CompositionErrorContextImpl, arg2)
            6 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt"), "DefaultTextContextMenuDropdown\$lambda\$0\$0\$0\$1", null, arg1 as TextContextMenuItem, arg2 as TextContextMenuSession)
            7 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt"), "OpenContextMenu\$lambda\$0\$0", null, arg1 as TextContextMenuDataProvider, arg2 as () -> Any?)
            8 -> return PrivateCalls.call(FocusableNode::class.java, "retrievePinnableContainer\$lambda\$0", null, arg1 as Ref.ObjectRef<*>, arg2 as FocusableNode)
            9 -> {
                val context = arg1 as Context
                // Only the MutableState part is checked at runtime; the Boolean? type argument is
                // erased, so a state holding some other type passes this cast.
                val showSubscriptionDialog = arg2 as MutableState<Boolean?>
                // The dialog flag is cleared first, so it is already false even if reading or
                // writing the preferences below throws.
                showSubscriptionDialog.value = false
                val prefs = context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE)
                // The day is formatted as dd/MM/yyyy in the device locale, so several dismissals
                // on the same calendar day store the same string.
                val today = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so this branch does not wait for the file.
                prefs.edit().putString("last_alert_date", today).apply()
            }
            10 -> {
                val descriptor = arg1 as SerialDescriptor
                val json = arg2 as Json
                // Maps each alternative JSON name to the index of the element that declares it.
                val result = mutableMapOf<String, Int>()
                PrivateCalls.call(Class.forName("kotlinx.serialization.json.internal.JsonNamesMapKt"), "decodeCaseInsensitive", null, json, descriptor)
                // elemNames holds the element count, not names; the loop visits indices 0 to count
                // minus one and does nothing for a descriptor with no elements.
                val elemNames = descriptor.elementsCount
                for (i in 0 until elemNames) {
                    val names = descriptor.getElementAnnotations(i)
                    val annotations = mutableListOf<JsonNames>()
                    for (element in names) {
                        if (element is JsonNames) annotations.add(element)
                    }
                    // singleOrNull gives null when an element has no JsonNames annotation or more
                    // than one, so such elements add no names at all.
                    val jsonNames = annotations.singleOrNull()?.names
                    if (jsonNames != null) {
                        for (name in jsonNames) {
                            // The error wording depends only on the descriptor's kind: enum
                            // descriptors say enum value, and all other kinds say property.
                            val isEnumOption = descriptor.kind == SerialKind.ENUM
                            val declaredNameInfo = if (isEnumOption) "enum value" else "property"
                            // A name that is already in the map raises JsonException, whether it
                            // came from another element or repeats within the same annotation. For
                            // example, element 0 lists a and b and element 2 lists b. When element
                            // 2's b is reached, the map already holds b to 0, so the message names
                            // element 2 and element 0.
                            if (result.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '$name' for $declaredNameInfo ${descriptor.getElementName(i)}" +
                                        " is already one of the names for $declaredNameInfo " +
                                        "${descriptor.getElementName(result.getValue(name))} in $descriptor"
                                )
                            }
                            result[name] = i
                        }
                    }
                }
                // An empty result is replaced by emptyMap(), while a non-empty result is returned
                // as the mutable map built above.
                return result.ifEmpty { emptyMap() }
            }
            11 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt"), "rememberLazyGridItemProviderLambda\$lambda\$0\$1", null, arg1 as State<*>, arg2 as LazyGridState)
            12 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.pager.LazyLayoutPagerKt"), "rememberPagerItemProviderLambda\$lambda\$0\$1", null, arg1 as State<*>, arg2 as PagerState)
            13 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt"), "LazySaveableStateHolderProvider\$lambda\$0\$0", null, arg1 as SaveableStateRegistry, arg2 as SaveableStateHolder)
            14 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt"), "rememberStaggeredGridItemProviderLambda\$lambda\$0\$1", null, arg1 as State<*>, arg2 as LazyStaggeredGridState)
            15 -> {
                val requester = arg1 as FocusRequester
                // Only the State part is checked, not the list's element type; value is read when
                // invoke runs, so the list at that moment decides.
                val items = arg2 as State<List<*>>
                // Focus is requested only when the list holds at least one item; with an empty
                // list the branch does nothing.
                if (items.value.isNotEmpty()) {
                    requester.requestFocus()
                }
            }
            16 -> {
                val authViewModel = arg1 as AuthViewModel
                val navController = arg2 as NavHostController
                // The user info and login state are reset before navigate is called, so the reset
                // happens even if the navigation fails.
                authViewModel.apiService.userInfo.value = null
                authViewModel.loginState.value = IdleState
                navController.navigate(
                    "login",
                    navOptions {
                        // popUpTo(0) with inclusive is part of the same navigate call that pushes
                        // login, so the back-stack pop and showing login happen in one step.
                        popUpTo(0) { inclusive = true }
                    }
                )
            }
            17 -> return PrivateCalls.call(NextFrameEndCallbackQueue::class.java, "onNewAwaiters\$lambda\$0", null, arg1 as NextFrameEndCallbackQueue, arg2 as () -> Any?)
            18 -> {
                val seekTo = arg1 as (Long) -> Any?
                val currentPositionMs = arg2 as MutableLongState
                // Rewinds by 15000 ms and stops at zero. At 40000 ms the target is 25000; at 9000
                // ms it would be -6000, so 0 is used instead.
                val newPosition = currentPositionMs.longValue - 15000
                seekTo(if (newPosition < 0) 0L else newPosition)
            }
            19 -> return PrivateCalls.call(Recomposer::class.java, "performRecompose\$lambda\$0\$0", null, arg1 as MutableScatterSet<*>, arg2 as ControlledComposition)
            20 -> return PrivateCalls.call(Class.forName("androidx.compose.runtime.retain.RetainKt"), "retainImpl\$lambda\$1\$0", null, arg1 as RetainedValueHolder<*>, arg2 as RetainedValuesStore)
            21 -> {
                val requester = arg1 as FocusRequester
                val action = arg2 as () -> Any?
                requester.requestFocus()
                // Runs after requestFocus has been called; the action's return value is dropped
                // and invoke returns Unit.
                action()
            }
            22 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.selection.SelectionManager_androidKt"), "selectionMagnifier\$lambda\$0\$3\$0", null, arg1 as SelectionManager, arg2 as MutableState<*>)
            23 -> return PrivateCalls.call(Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt"), "textFieldMagnifier\$lambda\$0\$3\$0", null, arg1 as TextFieldSelectionManager, arg2 as MutableState<*>)
            24 -> return PrivateCalls.call(TextFieldSelectionState::class.java, "detectSelectionHandleDragGestures\$lambda\$4", null, arg1 as TextFieldSelectionState, arg2 as Handle)
            25 -> return PrivateCalls.call(TransformedTextFieldState::class.java, "outputTransformedText\$lambda\$0\$0", null, arg1 as TransformedTextFieldState, arg2 as OutputTransformation)
            26 -> return PrivateCalls.call(TransformedTextFieldState::class.java, "codepointTransformedText\$lambda\$0\$0", null, arg1 as TransformedTextFieldState, arg2 as CodepointTransformation)
            else -> {
                // arg1 may be null, and then onSubscribe is not called; a non-null Int is passed
                // to it unchanged.
                val data = arg1 as Int?
                val onSubscribe = arg2 as (Int) -> Any?
                if (data != null) {
                    onSubscribe(data)
                }
            }
        }
        // Reached by every branch that does not return on its own (9, 15, 16, 18, 21 and else), so
        // those always give Unit.
        return Unit
    }
}
