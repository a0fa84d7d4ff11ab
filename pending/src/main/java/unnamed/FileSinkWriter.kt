package unnamed

import java.io.File
import java.io.FileOutputStream

class FileSinkWriter(
    file: File,
    serializer: Serializer
) : FileBackedStore(file, serializer) {

    suspend fun write(value: Any?) {
        if (closed.get()) {
            StateErrors.raise("This scope has already been closed.")
            return
        }

        // Replaces the whole file; the sync forces the bytes to the device before the stream
        // closes.
        FileOutputStream(file).use { output ->
            serializer.writeTo(value, AsyncSinkWriter(output))
            output.getFD().sync()
        }
    }
}
