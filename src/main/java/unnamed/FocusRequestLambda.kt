/*
 * Suspending helper that asks the given FocusRequester for focus.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

suspend fun FocusRequestLambda(
    requester: FocusRequester
) {
    requester.requestFocus()
}
