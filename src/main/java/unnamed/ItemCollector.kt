package unnamed

/** The DataStore write side (DataStoreImpl is internal to DataStore): emit stores a new value. */
interface ItemCollector {
    suspend fun emit(value: Any?, updateCache: Boolean)
}
