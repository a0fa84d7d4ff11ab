package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

public class DataStoreInitializer(
    val store: Mutex,
    val initializerApi: Ref.BooleanRef,
    val dataHolder: Ref.ObjectRef<Any?>,
    val dataFlow: ItemCollector
) {

    /**
     * Applies transform under the lock. It fails once initializerApi (initialization complete) is set. It emits and stores only
     * when the new value differs by equals.
     */
    suspend fun updateData(
        transform: suspend (Any?) -> Any?
    ): Any? {
        store.lock()
        try {
            if (initializerApi.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val newData = transform.invoke(dataHolder.element)
            if (newData != dataHolder.element) {
                dataFlow.emit(newData, false)
                dataHolder.element = newData
            }
            return dataHolder.element
        } finally {
            // Unlocking here releases the lock even when the check or the transform throws.
            store.unlock(null)
        }
    }
}
