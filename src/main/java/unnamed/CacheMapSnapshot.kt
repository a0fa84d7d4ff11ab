package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Aplica [transform] y marca el mapa resultante como bloqueado. */
suspend fun Preferences.updatePreferences(
    transform: suspend (Preferences) -> Preferences,
): Preferences {
    val updated = transform(this)
    // MutablePreferences.freeze() is internal to DataStore; toPreferences() gives the same entries frozen.
    return (updated as MutablePreferences).toPreferences()
}

/** Copia el mapa, aplica [block] a la copia y la devuelve. */
suspend fun Preferences.editPreferences(
    block: suspend (Preferences) -> Unit,
): Preferences {
    // The LinkedHashMap copy keeps key order, and block changes only the copy.
    val snapshot = this.toMutablePreferences()
    block(snapshot)
    return snapshot
}
