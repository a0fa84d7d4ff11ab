package unnamed

suspend fun incrementCollectors(store: tx) {
    tx.d(store)
}

suspend fun observeFileUpdates(store: tx) {
    (store.i.s as ip).r()
    z33.e(store.g().e(), -1).collect(zc0(store, 2))
}

suspend fun readStateOrError(store: tx): by1 {
    val stateHolder = store.h
    // Si el estado ya es final, se devuelve tal cual
    if (stateHolder.n() is cb0) {
        return stateHolder.n()
    }
    try {
        // Any Throwable, cancellation included, is returned as an ek1 state.
        store.h()
    } catch (e: Throwable) {
        // El error se devuelve como estado en lugar de propagarse
        return ek1(e, -1)
    }
    return tx.e(store, false) as by1
}
