package unnamed

import java.util.LinkedHashMap

/** Aplica [transform] y marca el mapa resultante como bloqueado. */
suspend fun CategoryMap.updateCategoryMap(
    transform: suspend (CategoryMap) -> CategoryMap,
): CategoryMap {
    val updated = transform(this)
    (updated as ObservableMap).lockState.locked.set(true)
    return updated
}

/** Copia el mapa, aplica [block] a la copia y la devuelve. */
suspend fun CategoryMap.snapshotCategoryMap(
    block: suspend (CategoryMap) -> Unit,
): CategoryMap {
    // The LinkedHashMap copy keeps key order, and block changes only the copy.
    val snapshot = ObservableMap(LinkedHashMap(this.asMap()), false)
    block(snapshot)
    return snapshot
}
