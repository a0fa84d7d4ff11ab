// A copy of Compose's pointer-input scope, kept in package unnamed so that it does not shadow the library's own interface.
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density

/**
 * Scope for awaiting [PointerEvent]s. It exposes the current [PointerEvent], the size of the
 * bounding box of the UI element receiving these events, and timeout functions.
 *
 * @see PointerEventPass
 */
public interface AwaitPointerEventScope : Density {
    /**
     * Suspends until a new [PointerEvent] is received for the given [pass].
     */
    public suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    /**
     * Returns the size of the bounding box of the UI element receiving these events.
     */
    public val size: Long

    /**
     * The [PointerEvent] currently being handled.
     */
    public val currentEvent: PointerEvent

    /**
     * Supplies platform gesture thresholds such as touch slop and long-press timeout for detectors
     * running in this scope.
     */
    public val viewConfiguration: ViewConfiguration
    /**
     * Defaults to a zero size, so the touch area stays within the element's bounds unless an
     * implementation overrides this.
     */
    public val extendedTouchPadding: Long get() = 0L

    /**
     * Runs a [block] with a timeout and returns its result. The default implementation runs
     * [block] without applying a timeout.
     *
     * @param timeMillis The amount of time in milliseconds for the timeout
     */
    public suspend fun <T : Any> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T = block()

    /**
     * Runs a [block] with a timeout and returns its result. The default implementation runs
     * [block] without applying a timeout.
     *
     * @param timeMillis The amount of time in milliseconds for the timeout
     */
    public suspend fun <T : Any> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T? = block()
}
