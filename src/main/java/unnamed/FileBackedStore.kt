/*
 * Reads a single value from a file through a serializer, falling back to the serializer's default
 * value when the file cannot be found. Closing only sets a flag, and readFromFile checks that flag
 * first, so any read after close throws IllegalStateException.
 */
package unnamed

import androidx.datastore.core.Closeable
import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileBackedStore(
    val file: File,
    val serializer: Serializer<Any?>,
) : Closeable {
    val closed = AtomicBoolean()

    final override fun close() = closed.set(true)

    companion object {
        suspend fun readFromFile(store: FileBackedStore): Any? {
            if (store.closed.get()) {
                throw IllegalStateException("This scope has already been closed.")
            }

            // A missing file becomes null here instead of an exception, which leaves the choice to
            // the existence check below.
            val inputStream: FileInputStream? = try {
                store.file.inputStream()
            } catch (ex: FileNotFoundException) {
                null
            }
            if (inputStream != null) {
                try {
                    return inputStream.use { it -> store.serializer.readFrom(it) }
                } catch (ex: FileNotFoundException) {
                    // Falls back to the existence check below.
                }
            }

            val file = store.file
            val serializer = store.serializer
            return if (file.exists()) {
                file.inputStream().use { input ->
                    serializer.readFrom(input)
                }
            } else {
                // With no file on disk, the default value is returned instead of an error.
                serializer.defaultValue
            }
        }
    }
}
