package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

class FocusKeyHandler(val focusRequester: FocusRequester) : (Any?) -> Any? {

    // Enter (66) o centro del D-pad (23): se consume el evento y al soltar se pide el foco
    override fun invoke(o: Any?): Any? {
        val keyEvent = o as KeyEvent
        val event = keyEvent.nativeKeyEvent
        var handled = false
        if (event.keyCode == android.view.KeyEvent.KEYCODE_ENTER || event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER) {
            if (keyEvent.type == KeyEventType.KeyUp) {
                focusRequester.requestFocus()
            }
            // Both key down and key up are reported as handled for these keys, and any other key
            // returns false.
            handled = true
        }
        return handled
    }
}
