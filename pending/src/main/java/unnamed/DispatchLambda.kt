package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Runs one of several lambda bodies, selected by kind, with two captured arguments
class DispatchLambda(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : ClickAction {

    /**
     * Each kind casts its two arguments to fixed types. A mismatch throws ClassCastException.
     * Branches without their own return yield Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return AndroidTextContextMenuToolbarProvider.a(arg1 as ObjectHolder, arg2 as ClickAction)
            1 -> return AnimateAsStateKt.a(arg1 as ValueChannel, arg2)
            2 -> return BasicTextFieldKt.r(arg1 as TextFieldValue, arg2 as MutableState<*>)
            3 -> return BasicTextKt.s(arg1 as TextLinkScope, arg2 as AnnotatedString)
            4 -> return ComposerImpl.f(arg1 as ComposerImpl, arg2 as MovableContentStateReference)
            5 -> return CompositionErrorContextImpl.a(arg1 as CompositionErrorContextImpl, arg2)
            6 -> return DefaultTextContextMenuDropdownProvider_androidKt.k(arg1 as TextContextMenuItem, arg2 as TextContextMenuSession)
            7 -> return DefaultTextContextMenuDropdownProvider_androidKt.e(arg1 as TextContextMenuDataProvider, arg2 as ClickAction)
            8 -> return FocusableNode.b(arg1 as ObjectHolder, arg2 as FocusableNode)
            // Hides the dialog first, then records today's date. apply() writes the value
            // asynchronously.
            9 -> {
                val context = arg1 as Context
                val showSubscriptionDialog = arg2 as MutableState<Boolean?>
                showSubscriptionDialog.value = false
                val prefs = context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE)
                // Stored as text in dd/MM/yyyy using the default locale, so anything comparing it
                // must use the same pattern.
                val today = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                prefs.edit().putString("last_alert_date", today).apply()
            }
            // Maps each alternative name to its element index, e.g. element 0 with names a and b
            // plus element 1 with c gives {a=0, b=0, c=1}.
            10 -> {
                val descriptor = arg1 as FieldDescriptor
                val json = arg2 as FormatConfig
                val result = mutableMapOf<String, Int>()
                validateNames(json, descriptor)
                val elemNames = descriptor.elementCount()
                for (i in 0 until elemNames) {
                    val names = descriptor.elementAnnotations(i)
                    val annotations = mutableListOf<AlternativeNames>()
                    for (element in names) {
                        if (element is AlternativeNames) annotations.add(element)
                    }
                    // singleOrNull yields null for zero or several such annotations, so only an
                    // element with exactly one contributes names.
                    val jsonNames = annotations.singleOrNull()?.names
                    if (jsonNames != null) {
                        for (name in jsonNames) {
                            val isEnumOption = descriptor.kind() == DescriptorKind.ENUM
                            val declaredNameInfo = if (isEnumOption) "enum value" else "property"
                            // Any repeated name throws, even one repeated within the same element.
                            // The message names both elements and says "enum value" for enum
                            // descriptors, otherwise "property".
                            if (result.containsKey(name)) {
                                throw DuplicateNameException(
                                    "The suggested name '$name' for $declaredNameInfo ${descriptor.elementName(i)}" +
                                        " is already one of the names for $declaredNameInfo " +
                                        "${descriptor.elementName(result.getValue(name))} in $descriptor"
                                )
                            }
                            result[name] = i
                        }
                    }
                }
                // An empty result is returned as emptyMap() instead of the mutable map.
                return result.ifEmpty { emptyMap() }
            }
            11 -> return LazyGridItemProviderKt.b(arg1 as State<*>, arg2 as LazyGridState)
            12 -> return LazyLayoutPagerKt.c(arg1 as State<*>, arg2 as PagerState)
            13 -> return LazySaveableStateHolderKt.a(arg1 as SaveableStateRegistry, arg2 as SaveableStateHolder)
            14 -> return LazyStaggeredGridItemProviderKt.a(arg1 as State<*>, arg2 as LazyStaggeredGridState)
            15 -> {
                val requester = arg1 as FocusRequester
                val subs = arg2 as State<List<*>>
                // Focus is requested only when the list has items.
                if (subs.value.isNotEmpty()) {
                    requester.requestFocus()
                }
            }
            16 -> {
                val authRepository = arg1 as LoginRepository
                val navController = arg2 as NavState
                // The session and auth state are cleared before navigating, so the login screen
                // starts signed out.
                authRepository.session.current = null
                authRepository.authState.setState(null, FocusDefaults.DEFAULT)
                navController.navigate(
                    "login",
                    navOptions {
                        // popUpTo(0) with inclusive removes every earlier destination, so back
                        // cannot return to signed-in screens.
                        popUpTo(0) { inclusive = true }
                    }
                )
            }
            17 -> return NextFrameEndCallbackQueue.a(arg1 as NextFrameEndCallbackQueue, arg2 as ClickAction)
            18 -> {
                val seekTo = arg1 as ValueAction
                val currentPositionMs = arg2 as MutableLongState
                // Rewinds 15 s, clamped at zero, e.g. 40000 ms gives 25000 ms and 9000 ms gives 0.
                val newPosition = currentPositionMs.longValue - 15000
                seekTo(if (newPosition < 0) 0L else newPosition)
            }
            19 -> return Recomposer.e(arg1 as ChangeSet, arg2 as ControlledComposition)
            20 -> return RetainKt.a(arg1 as RetainedValueHolder, arg2 as RetainedValuesStore)
            21 -> {
                val requester = arg1 as FocusRequester
                val action = arg2 as ClickAction
                // Focus moves before the action runs, so the action sees the new focus.
                requester.requestFocus()
                action()
            }
            22 -> return SelectionManager_androidKt.f(arg1 as SelectionManager, arg2 as MutableState<*>)
            23 -> return TextFieldSelectionManager_androidKt.k(arg1 as TextFieldSelectionManager, arg2 as MutableState<*>)
            24 -> return TextFieldSelectionState.f(arg1 as TextFieldSelectionState, arg2 as Handle)
            25 -> return TransformedTextFieldState.b(arg1 as TransformedTextFieldState, arg2 as OutputTransformation)
            26 -> return TransformedTextFieldState.a(arg1 as TransformedTextFieldState, arg2 as CodepointTransformation)
            else -> {
                // Every unlisted kind, negatives included, ends here. A null value skips the
                // callback.
                val data = arg1 as Int?
                val onSubscribe = arg2 as ValueAction
                if (data != null) {
                    onSubscribe(data)
                }
            }
        }
        return Unit
    }
}
