/*
 * Key handler that moves focus to the given requester on D-pad up. It returns true, consuming the
 * event, only then.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class RequestFocusOnUpKey(private val focusRequester: FocusRequester) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeKeyEvent = event.nativeKeyEvent
        // Only key-down counts, so the matching key-up passes through unhandled.
        return if (event.type == KeyEventType.KeyDown && nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP) {
            focusRequester.requestFocus()
            true
        } else false
    }
}
