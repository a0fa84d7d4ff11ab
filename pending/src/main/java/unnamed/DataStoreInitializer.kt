package unnamed

public class DataStoreInitializer(
    val store: DeferredJob,
    val initializerApi: Collector,
    val dataHolder: ObjectRef,
    val dataFlow: ItemCollector
) {

    /**
     * Applies transform under the lock. It fails once initialized is set. It emits and stores only
     * when the new value differs by equals.
     */
    suspend fun updateData(
        transform: HomeScreenCoroutine
    ): Any? {
        store.lock()
        try {
            if (initializerApi.initialized) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val newData = transform.invoke(dataHolder.value)
            if (newData != dataHolder.value) {
                dataFlow.emit(newData, false)
                dataHolder.value = newData
            }
            return dataHolder.value
        } finally {
            // Unlocking here releases the lock even when the check or the transform throws.
            store.unlock(null)
        }
    }
}
