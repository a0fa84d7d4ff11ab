@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.Final
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadException
import androidx.datastore.core.RunOnce
import androidx.datastore.core.State as DataStoreState
import kotlinx.coroutines.flow.conflate

// DataStoreImpl keeps the members used here private; PrivateCalls reaches them by name.

suspend fun incrementCollectors(store: DataStoreImpl<*>) {
    PrivateCalls.callSuspend(DataStoreImpl::class.java, "incrementCollector", store)
}

suspend fun observeFileUpdates(store: DataStoreImpl<*>) {
    (PrivateCalls.field(DataStoreImpl::class.java, "readAndInit", store) as RunOnce).awaitComplete()
    (PrivateCalls.call(DataStoreImpl::class.java, "getCoordinator", store) as InterProcessCoordinator).updateNotifications.conflate().collect {
        // Each notification rereads the file under the lock unless the cache holds a final state.
        if ((PrivateCalls.field(DataStoreImpl::class.java, "inMemoryCache", store) as DataStoreInMemoryCache<*>).currentState !is Final) {
            PrivateCalls.callSuspend(DataStoreImpl::class.java, "readDataAndUpdateCache", store, true)
        }
    }
}

suspend fun readStateOrError(store: DataStoreImpl<*>): DataStoreState<*> {
    val cache = PrivateCalls.field(DataStoreImpl::class.java, "inMemoryCache", store) as DataStoreInMemoryCache<*>
    // Si el estado ya es final, se devuelve tal cual
    if (cache.currentState is Final) {
        return cache.currentState
    }
    try {
        // Any Throwable, cancellation included, is returned as a ReadException state.
        PrivateCalls.callSuspend(DataStoreImpl::class.java, "readAndInitOrPropagateAndThrowFailure", store)
    } catch (e: Throwable) {
        // El error se devuelve como estado en lugar de propagarse
        return ReadException<Any?>(e, -1)
    }
    return PrivateCalls.callSuspend(DataStoreImpl::class.java, "readDataAndUpdateCache", store, false) as DataStoreState<*>
}
