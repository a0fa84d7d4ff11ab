/*
 * Supplies a value on demand as a no-argument function whose index, fixed at construction, picks
 * one of a fixed set of sources on every invoke. Most indices call a named static lambda in a
 * Compose, Coil or Crashlytics class through PrivateCalls with a null receiver. Three read a
 * function object from an INSTANCE field and call it, and the rest create a state object or return
 * provider singletons. Nothing is cached here, so each invoke repeats the lookup and returns
 * whatever that source yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.runtime.ComputedProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import coil.ImageLoader
import coil.compose.ImageLoaderProvidableCompositionLocal

class SwitchProvider(val index: Int) : () -> Any? {
    /**
     * Any index outside 0 to 28, negative ones included, falls to the final branch, which calls
     * the lazy layout item animation lambda instead of failing.
     */
    override fun invoke(): Any? {
        // Class.forName runs on every invoke, so a class missing from the runtime classpath raises
        // ClassNotFoundException at call time rather than at construction.
        return when (index) {
            0 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.AutofillHighlightKt"), "LocalAutofillHighlightBrush\$lambda\$0", null)
            1 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.text.BasicText_androidKt"), "LocalBackgroundTextMeasurementExecutor\$lambda\$0", null)
            2 -> PrivateCalls.call(Class.forName("androidx.compose.runtime.tooling.CompositionErrorContextKt"), "LocalCompositionErrorContext\$lambda\$0", null)
            3 -> PrivateCalls.call(ComputedProvidableCompositionLocal::class.java, "_init_\$lambda\$0", null)
            4 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.contextmenu.ContextMenuAreaKt"), "ContextMenuArea\$lambda\$0\$0", null)
            // Indices 5 to 7 cast the stored INSTANCE to a no-argument function and call it at
            // once, so the result is what that function returns, not the function itself.
            5 -> (PrivateCalls.field(Class.forName("com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers\$Companion\$checkBackgroundThread\$2"), "INSTANCE", null) as () -> Any?)()
            6 -> (PrivateCalls.field(Class.forName("com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers\$Companion\$checkBlockingThread\$2"), "INSTANCE", null) as () -> Any?)()
            7 -> (PrivateCalls.field(Class.forName("com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers\$Companion\$checkNotMainThread\$2"), "INSTANCE", null) as () -> Any?)()
            8 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGestures\$lambda\$1", null)
            9 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGestures\$lambda\$2", null)
            10 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGestures\$lambda\$5", null)
            11 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGestures\$lambda\$8", null)
            12 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGestures\$lambda\$9", null)
            13 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGesturesAfterLongPress\$lambda\$1", null)
            14 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectDragGesturesAfterLongPress\$lambda\$2", null)
            15 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectVerticalDragGestures\$lambda\$1", null)
            16 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectVerticalDragGestures\$lambda\$2", null)
            17 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectHorizontalDragGestures\$lambda\$1", null)
            18 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt"), "detectHorizontalDragGestures\$lambda\$2", null)
            // Each call creates a new state holding "player", so two invokes of index 19 give two
            // independent states.
            19 -> mutableStateOf("player")
            20 -> PrivateCalls.call(ImageLoader.Builder::class.java, "build\$lambda\$35", null)
            21 -> PrivateCalls.call(ImageLoaderProvidableCompositionLocal::class.java, "constructor_impl\$lambda\$0", null)
            22 -> PrivateCalls.call(Class.forName("androidx.compose.foundation.IndicationKt"), "LocalIndication\$lambda\$0", null)
            23 -> PrivateCalls.call(Class.forName("androidx.compose.runtime.tooling.InspectionTablesKt"), "LocalInspectionTables\$lambda\$0", null)
            // Indices 24 to 28 return each provider's shared instance, so repeated invokes hand
            // back whatever that provider holds at the time.
            24 -> MovieRepositoryProvider.instance
            25 -> M3uHttpClientProvider.instance
            26 -> RealDebridApiProvider.instance
            27 -> MergeClientProvider.instance
            28 -> RdWebSocketProvider.instance
            else -> PrivateCalls.call(LazyLayoutItemAnimation::class.java, "_init_\$lambda\$0", null)
        }
    }
}
