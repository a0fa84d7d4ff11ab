/*
 * Wraps a FocusRequester as a no-argument function that requests focus when called; every kind
 * value does the same thing.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

class FocusRequesterLambda(
    private val focusRequester: FocusRequester,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> focusRequester.requestFocus()
            1 -> focusRequester.requestFocus()
            else -> focusRequester.requestFocus()
        }
    }
}
