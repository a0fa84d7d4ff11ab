/*
 * A view model over the app's preference DataStore. It mirrors the adult-content lock as an
 * eagerly started state flow and writes the parental PIN hash together with the lock flag. The
 * verified flag is held only in memory.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.security.MessageDigest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The parental PIN and the adult-content lock, kept in the preferences of the content repository. */
class LiveRepository(private val repository: XtreamContentRepository) : ViewModel() {
    private val dataStore = repository.preferences.context.dataStore
    /**
     * A missing key counts as locked, and the initial value is also true, so the lock holds before
     * the first read completes.
     */
    private val adultLocked = dataStore.data.map { it[SettingsStore.ADULT_LOCKED_KEY] ?: true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    var parentalVerified = false
        private set

    fun hashParentalPin(pin: String): String = hashPin(pin)

    fun getParentalLockEnabled(): Boolean = adultLocked.value

    fun saveParentalPin(hash: String, locked: Boolean) {
        viewModelScope.launch {
            // Both keys are written in one edit, so readers see the new hash and lock flag
            // together.
            dataStore.edit {
                it[SettingsStore.PARENTAL_PIN_KEY] = hash
                it[SettingsStore.ADULT_LOCKED_KEY] = locked
            }
        }
    }

    fun setParentalVerified(verified: Boolean) {
        parentalVerified = verified
    }

    companion object {
        /** The PIN is stored only as this SHA-256 hex digest. */
        fun hashPin(pin: String): String =
            MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
