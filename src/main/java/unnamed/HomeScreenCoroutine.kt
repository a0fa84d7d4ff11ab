/*
 * Suspending helpers for a home screen: one folds a value through preference checkers, three keep
 * caller-owned Compose time and date states updated, and one picks and scrolls to an initial
 * category. The clock loops never return on their own, so the caller's coroutine scope must cancel
 * them. Two clock variants first start work on the PlayerViewModel. runClock launches refresh, and
 * runClockMinutes runs loadLibrary and then launches startPlayback. selectCategory only acts when
 * categories exist and nothing is selected yet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.migrations.SharedPreferencesView
import androidx.lifecycle.viewModelScope
import com.seldadex.fiujobo.data.model.Category
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeScreenCoroutine {

    // Folds the value through every checker that accepts it, recording each one that applied
    suspend fun collectFlags(
        flags: List<PreferenceFlagChecker>,
        results: ArrayList<Any?>,
        initialFlagValue: Any?
    ): Any? {
        var flagVal = initialFlagValue
        for (info in flags) {
            if (info.hasStoredValue(flagVal)) {
                results.add(info)
                // Each migration receives the value returned by the previous matching checker, so
                // the order of flags changes the final result.
                flagVal = (info.migration as suspend (Any?, Any?) -> Any?)(SharedPreferencesView(info.prefs as SharedPreferences, info.keys), flagVal)
            }
        }
        return flagVal
    }

    suspend fun runClock(
        viewModel: PlayerViewModel,
        time: MutableState<String>,
        date: MutableState<String>
    ) {
        // refresh runs in a separate IO coroutine, so the clock loop starts at once instead of
        // waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refresh() }
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayFormatter = SimpleDateFormat("EEE.", Locale.forLanguageTag("es-ES"))
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        while (true) {
            val now = Calendar.getInstance().time
            time.value = timeFormatter.format(now)
            val fullDay = dayFormatter.format(now).let {
                it.replaceFirstChar { d -> d.uppercase(Locale.ROOT) }
            }
            date.value = "$fullDay ${dateFormatter.format(now)}"
            // With a 10-second period, the shown minute can lag the real one by up to 10 seconds.
            kotlinx.coroutines.delay(10_000)
        }
    }

    suspend fun runClockSeconds(
        time: MutableState<String>,
        day: MutableState<String>,
        date: MutableState<String>
    ) {
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayFormatter = SimpleDateFormat("EEE.", Locale.forLanguageTag("es-ES"))
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        while (true) {
            val now = Calendar.getInstance().time
            time.value = timeFormatter.format(now)
            val fullDay = dayFormatter.format(now).let {
                it.replaceFirstChar { d -> d.uppercase(Locale.ROOT) }
            }
            day.value = fullDay
            date.value = dateFormatter.format(now)
            // Here time, day and date go to three separate states once per second.
            kotlinx.coroutines.delay(1_000)
        }
    }

    suspend fun selectCategory(
        repository: PlayerViewModel,
        selectedCategory: MutableState<Category?>,
        categories: State<List<Category>>,
        persistedSelectedId: State<String?>,
        persistedSelectedIndex: State<Int?>,
        categoryListState: LazyListState
    ) {
        // The null check means a persisted choice is applied only once, and a later selection is
        // never overwritten.
        if (categories.value.isNotEmpty() && selectedCategory.value == null) {
            // The persisted id wins over the index, and the index is looked up in
            // repository.categories, not in the categories parameter.
            val targetId = persistedSelectedId.value
                ?: persistedSelectedIndex.value?.let { repository.categories.value.getOrNull(it)?.id }

            // Fallbacks in order: the persisted target, then the first category that is neither
            // favorites nor search, then any first category.
            val preferred = categories.value.find { it.id == targetId }
                ?: categories.value.find { it.id != "favorites" && it.id != "search" }
                ?: categories.value.firstOrNull()

            selectedCategory.value = preferred
            preferred?.let { repository.selectCategory(it) }

            // Desplazar el slider instantáneamente hacia la categoría seleccionada
            val idx = categories.value.indexOfFirst { it.id == preferred?.id }
            // idx is -1 when preferred is null or missing, and then no scroll happens.
            if (idx != -1) {
                categoryListState.scrollToItem(idx)
            }
        }
    }

    suspend fun runClockMinutes(
        repository: PlayerViewModel,
        context: Context,
        time: MutableState<String>,
        date: MutableState<String>
    ) {
        // loadLibrary finishes before playback is launched and before the first time is shown.
        repository.loadLibrary()
        repository.viewModelScope.launch(Dispatchers.IO) { repository.startPlayback(context) }
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val fullDayFormat = SimpleDateFormat("EEE. dd/MM/yyyy", Locale.forLanguageTag("es-ES"))
        while (true) {
            val now = java.util.Calendar.getInstance().time
            time.value = timeFormat.format(now)
            date.value = fullDayFormat.format(now).let {
                it.replaceFirstChar { d -> d.uppercase(Locale.ROOT) }
            }
            // With a one-minute period, the display can trail the real minute by almost 60
            // seconds.
            kotlinx.coroutines.delay(60_000)
        }
    }
}
