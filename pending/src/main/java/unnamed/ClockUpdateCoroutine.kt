package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ClockUpdateCoroutine(private val viewModel: PlayerViewModel, private val focusRequester: FocusRequester, private val isTopRow: Boolean, private val timeState: MutableState<String>, private val dateState: MutableState<String>) {

    suspend fun run() {
        viewModel.prepare()
        focusRequester.requestFocus()
        if (isTopRow) {
            // Cached values are copied only while the flow is still empty, so values already shown
            // are never overwritten.
            if (viewModel.timeFlow.value.isEmpty() && Companion.initialized) {
                viewModel.timeFlow.value = Companion.timestampFlag.value
                viewModel.dateFlow.value = Companion.analyticsFlag.value
                viewModel.updateRowState(true)
            }
            // Launched in viewModelScope so the sync does not hold up the clock loop below.
            viewModel.viewModelScope.launch {
                viewModel.syncMovies()
            }
            viewModel.updateRowState(true)
        } else {
            if (viewModel.bottomTimeFlow.value.isEmpty() && Companion.initialized) {
                viewModel.bottomTimeFlow.value = Companion.sessionFlag.value
                viewModel.bottomDateFlow.value = Companion.adFlag.value
                viewModel.updateRowState(false)
            }
            viewModel.viewModelScope.launch {
                viewModel.syncBottomRow()
            }
            viewModel.updateRowState(false)
        }
        val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Time follows the device locale; the date is always Spanish.
        val sdfDate = SimpleDateFormat("EEE. dd/MM/yyyy", Locale.forLanguageTag("es-ES"))
        // Runs until cancelled, and delay is the cancellation point. Updating every 60 s lets the
        // shown minute lag by up to a minute.
        while (true) {
            val now = Calendar.getInstance().time
            timeState.value = sdfTime.format(now)
            var dateStr = sdfDate.format(now)
            if (dateStr.isNotEmpty()) {
                // Capitalises the first letter, e.g. "lun." becomes "Lun.".
                dateStr = dateStr.substring(0, 1).uppercase() + dateStr.substring(1)
            }
            dateState.value = dateStr
            delay(60000L)
        }
    }
}
