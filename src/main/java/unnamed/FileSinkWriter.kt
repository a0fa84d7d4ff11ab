/*
 * Writes one serialized value to the backing file, which FileOutputStream truncates first, and
 * forces the bytes to disk; calls after the store is closed are refused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.datastore.core.Serializer
import androidx.datastore.core.UncloseableOutputStream
import java.io.File
import java.io.FileOutputStream

class FileSinkWriter(
    file: File,
    serializer: Serializer<Any?>
) : FileBackedStore(file, serializer) {

    suspend fun write(value: Any?) {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        FileOutputStream(file).use { output ->
            serializer.writeTo(value, UncloseableOutputStream(output))
            // Forces the written bytes to the storage device before use closes the stream, so a
            // finished write outlasts a crash.
            output.getFD().sync()
        }
    }
}
