package unnamed

import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.text.AutofillHighlightKt
import androidx.compose.foundation.text.BasicText_androidKt
import androidx.compose.runtime.ComputedProvidableCompositionLocal
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import coil.ImageLoader
import coil.compose.ImageLoaderProvidableCompositionLocal
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers

/**
 * Returns a value picked by index. Indices 0 to 28 each map to one source; any other index,
 * negatives included, falls to the last branch.
 */
class SwitchProvider(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> AutofillHighlightKt.a()
            1 -> BasicText_androidKt.b()
            2 -> CompositionErrorContextKt.a()
            3 -> ComputedProvidableCompositionLocal.a()
            4 -> ContextMenuAreaKt.a()
            5 -> CrashlyticsWorkers.Companion.c()
            6 -> CrashlyticsWorkers.Companion.a()
            7 -> CrashlyticsWorkers.Companion.b()
            8 -> DragGestureDetectorKt.k()
            9 -> DragGestureDetectorKt.n()
            10 -> DragGestureDetectorKt.c()
            11 -> DragGestureDetectorKt.b()
            12 -> DragGestureDetectorKt.l()
            13 -> DragGestureDetectorKt.d()
            14 -> DragGestureDetectorKt.s()
            15 -> DragGestureDetectorKt.f()
            16 -> DragGestureDetectorKt.e()
            17 -> DragGestureDetectorKt.h()
            18 -> DragGestureDetectorKt.a()
            // Each call builds a new mutable state starting at "player", so callers that invoke
            // this more than once get separate states.
            19 -> SnapshotStateKt.`mutableStateOf$default`("player", null, 2, null)
            20 -> ImageLoader.Builder.a()
            21 -> ImageLoaderProvidableCompositionLocal.a()
            22 -> IndicationKt.a()
            23 -> InspectionTablesKt.a()
            // Indices 24 to 28 return shared provider instances, not new objects.
            24 -> MovieRepositoryProvider.instance
            25 -> M3uHttpClientProvider.instance
            26 -> RealDebridApiProvider.instance
            27 -> MergeClientProvider.instance
            28 -> RdWebSocketProvider.instance
            else -> LazyLayoutItemAnimation.a()
        }
    }
}
