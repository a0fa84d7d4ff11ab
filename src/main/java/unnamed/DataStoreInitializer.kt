package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

public class DataStoreInitializer(
    val updateLock: Mutex,
    val initializationComplete: Ref.BooleanRef,
    val currentData: Ref.ObjectRef<Any?>,
    val writer: ItemCollector
) {

    /**
     * Applies transform under the lock. It fails once initializationComplete is set. It emits and stores only
     * when the new value differs by equals.
     */
    suspend fun updateData(
        transform: suspend (Any?) -> Any?
    ): Any? {
        updateLock.lock()
        try {
            if (initializationComplete.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val newData = transform.invoke(currentData.element)
            if (newData != currentData.element) {
                writer.emit(newData, false)
                currentData.element = newData
            }
            return currentData.element
        } finally {
            // Unlocking here releases the lock even when the check or the transform throws.
            updateLock.unlock(null)
        }
    }
}
