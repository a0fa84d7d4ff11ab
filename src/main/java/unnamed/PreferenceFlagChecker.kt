package unnamed

import android.content.Context

class PreferenceFlagChecker(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    val shouldCheck: suspend (Any?) -> Boolean,
    val migration: PreferenceMigration,
) {
    // The marker set means "all keys", stored as null
    val keys: Set<String>? = if (keys === ALL_KEYS_MARKER) null else keys.toSet()
    val prefs by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    /**
     * Returns false whenever the check rejects the user. With a null key set, any stored entry
     * counts. An empty set always gives false.
     */
    suspend fun hasStoredValue(userId: Any?): Boolean {
        if (!shouldCheck(userId)) return false
        val keys = keys ?: return prefs.all.isNotEmpty()
        return keys.any { prefs.contains(it) }
    }

    companion object {
        /** Passed as keys to mean all keys; it is told apart by identity. */
        val ALL_KEYS_MARKER: Set<String> = mutableSetOf()
    }
}
