package unnamed

import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Passes writes on to the file but not close(): FileSinkWriter closes the file itself, after
 * syncing it (DataStore's UncloseableOutputStream).
 */
class AsyncSinkWriter(val fileOutputStream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) = fileOutputStream.write(b)

    override fun write(b: ByteArray) = fileOutputStream.write(b)

    override fun write(bytes: ByteArray, off: Int, len: Int) = fileOutputStream.write(bytes, off, len)

    override fun close() {
    }

    override fun flush() = fileOutputStream.flush()
}
