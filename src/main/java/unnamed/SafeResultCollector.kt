/*
 * Runs DataStoreImpl's private readDataOrHandleCorruption through PrivateCalls and returns the
 * resulting state paired with true. A read failure becomes a ReadException tagged with the
 * coordinator's current version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import kotlinx.coroutines.CancellationException

public suspend fun DataStoreImpl<*>.collectResult(): Pair<DataStoreState<*>, Boolean> {
    val result: DataStoreState<*> =
    try {
        // Any throwable but a cancellation becomes a ReadException; the flag is always true.
        PrivateCalls.callSuspend(DataStoreImpl::class.java, "readDataOrHandleCorruption", this, true) as DataStoreState<*>
    } catch (e: CancellationException) {
        // Rethrown so the calling coroutine still stops when cancelled.
        throw e
    } catch (t: Throwable) {
        // The version is fetched only on failure, from the coordinator reached through its private
        // getter.
        val version = (PrivateCalls.call(DataStoreImpl::class.java, "getCoordinator", this) as InterProcessCoordinator).getVersion()
        ReadException<Any?>(t, version)
    }
    return Pair(result, true)
}
