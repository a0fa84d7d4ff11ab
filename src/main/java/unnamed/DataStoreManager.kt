/*
 * Exposes the app's preferences DataStore through a small wrapper and turns each stored setting
 * into its own flow. DataStoreHolder builds a new wrapper on every call, each around the same
 * delegated store. SourceFlow chooses one key by index and maps every preferences snapshot to that
 * key's value.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The app's one DataStore of preferences, holding the keys that [SettingsStore] names. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class DataStoreManager(@JvmField val store: DataStore<Preferences>) {
    val data: Flow<Preferences> get() = store.data
}

object DataStoreHolder {
    @JvmStatic
    fun get(context: Context): DataStoreManager = DataStoreManager(context.dataStore)
}

/** Flow n of [SettingsStore]: the value stored under its n-th key, in the order the keys are declared. */
class SourceFlow(private val data: Flow<Preferences>, private val index: Int) : Flow<Any?> {
    /**
     * Any index outside 1 to 11, including 0 and negative numbers, falls through to the EPG key.
     */
    private val key: Preferences.Key<*> = when (index) {
        1 -> SettingsStore.DNS_KEY
        2 -> SettingsStore.USERNAME_KEY
        3 -> SettingsStore.PASSWORD_KEY
        4 -> SettingsStore.IS_LOGGED_IN_KEY
        5 -> SettingsStore.LAST_CHANNEL_ID_KEY
        6 -> SettingsStore.LAST_CHANNEL_NAME_KEY
        7 -> SettingsStore.LAST_CONTENT_ID_KEY
        8 -> SettingsStore.LAST_CONTENT_TYPE_KEY
        9 -> SettingsStore.LAST_CONTENT_POSITION_KEY
        10 -> SettingsStore.FAVORITES_IDS_KEY
        11 -> SettingsStore.ADULT_LOCKED_KEY
        else -> SettingsStore.EPG_ENABLED_KEY
    }

    /**
     * Emits null while the key is absent. Because nothing filters out repeats, a value is emitted
     * on every preferences change, even when this key did not change.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = data.map { it[key] }.collect(collector)
}
