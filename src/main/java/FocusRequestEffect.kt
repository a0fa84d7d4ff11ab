/*
 * Branch 0 requests focus only while focusState is false; any other branch requests it only while
 * focusState is true.
 */
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

private suspend fun FocusRequestEffect(
    branch: Int,
    focusRequester: FocusRequester,
    focusState: State<Boolean>
) {
    when (branch) {
        0 -> {
            if (!focusState.value) focusRequester.requestFocus()
        }
        else -> {
            if (focusState.value) focusRequester.requestFocus()
        }
    }
}
