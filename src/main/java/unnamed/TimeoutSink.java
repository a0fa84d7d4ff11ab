/*
 * Adapts writes, flushes and closes to Okio's Sink in one of two modes. In kind 0 every call on
 * the inner sink is wrapped in enter and exit of the AsyncTimeout, and an expired timeout turns
 * the outcome into the timeout's exception. In the other mode bytes are copied segment by segment
 * straight into the OutputStream, checking the Timeout before each copy and consuming the source
 * buffer along the way. Checked exceptions escape through sneakyThrow because the overriding
 * methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

/**
 * Two modes chosen by kind. With kind == 0, r is an AsyncTimeout and s is the Sink it guards. Any other
 * kind writes to the OutputStream in r and checks the Timeout in s.
 */
public final class TimeoutSink implements Sink {
    /**
     * Only zero versus non-zero matters: every method tests case 0 and treats all other values as
     * the OutputStream mode.
     */
    public final int kind;
    /**
     * Cast on each call to the type the mode expects, so a mismatched pair fails with
     * ClassCastException at first use.
     */
    public final Object r;
    public final Object s;

    public TimeoutSink(int kind, Object r, Object s) {
        this.kind = kind;
        this.r = r;
        this.s = s;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.r;
                    Sink sink = (Sink) this.s;
                    // enter starts the timer before the inner call; exit must run on every path so
                    // the timeout stops watching this thread.
                    asyncTimeout.enter();
                    try {
                        try {
                            // Keeps the IOException handler legal when the callee declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            // A failure that coincides with an expired timeout is replaced by the
                            // timeout's exception with the IOException as cause; otherwise the
                            // original exception is rethrown.
                            throw asyncTimeout.exit() ? asyncTimeout.access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    // The call may succeed but still finish after the deadline; then a timeout
                    // exception with no cause is thrown.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.r).close();
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, including checked IOExceptions, which close cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.r;
                    Sink sink = (Sink) this.s;
                    asyncTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            // Same handling as close: an expired timeout turns the failure into
                            // the timeout's exception.
                            throw asyncTimeout.exit() ? asyncTimeout.access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.r).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0: {
                AsyncTimeout asyncTimeout = (AsyncTimeout) this.r;
                return asyncTimeout;
            }
        }
        // In the OutputStream mode the Timeout held in s is what callers see and configure.
        return (Timeout) this.s;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                Object sink = this.s;
                // Shows the inner sink in kind 0 and the OutputStream otherwise.
                return "AsyncTimeout.sink(" + sink + ")";
            }
        }
        Object out = this.r;
        return "sink(" + out + ")";
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            switch (this.kind) {
                case 0: {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.r;
                    Sink sink = (Sink) this.s;
                    // byteCount must lie in 0..source.size(); for example size 10 with byteCount
                    // 20 throws before anything is written.
                    if (byteCount < 0L || source.size() < byteCount) throw new ArrayIndexOutOfBoundsException("size=" + source.size() + " offset=0 byteCount=" + byteCount);
                    while (byteCount > 0L) {
                        // source.head is read again on each pass because the inner sink's write
                        // removes the bytes it takes, so the head moves forward.
                        Segment segment = source.head;
                        long toWrite = 0L;
                        while (true) {
                            // Write at most 64 KiB per timed call, rounded to whole segments
                            if (toWrite < 65536L) {
                                // Example with full 8192-byte segments: writing 100000 bytes adds
                                // segments until the total reaches 65536, writes that, then
                                // handles the remaining 34464; writing 5000 from such a segment
                                // reaches 8192 at once and is clamped to 5000.
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite < byteCount) {
                                    segment = segment.next;
                                    continue;
                                }
                                toWrite = byteCount;
                            }
                            asyncTimeout.enter();
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    sink.write(source, toWrite);
                                } catch (IOException e) {
                                    throw asyncTimeout.exit() ? asyncTimeout.access$newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                asyncTimeout.exit();
                                throw e;
                            }
                            if (asyncTimeout.exit()) {
                                throw asyncTimeout.access$newTimeoutException(null);
                            }
                            // Leaves the inner loop after one timed write; the outer loop
                            // continues until all requested bytes are written.
                            byteCount -= toWrite;
                            break;
                        }
                    }
                    return;
                }
            }
            {
                OutputStream outputStream = (OutputStream) this.r;
                Timeout timeout = (Timeout) this.s;
                if (byteCount < 0L || source.size() < byteCount) throw new ArrayIndexOutOfBoundsException("size=" + source.size() + " offset=0 byteCount=" + byteCount);
                while (byteCount > 0L) {
                    // Checked before every chunk, so a deadline that passes mid-transfer stops the
                    // copy between segments.
                    timeout.throwIfReached();
                    Segment head = source.head;
                    // Copies at most the head segment's readable bytes. The int cast holds because
                    // the result never exceeds limit - pos.
                    int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                    // Example: head pos 0, limit 8192, byteCount 3000 copies 3000 bytes, pos
                    // becomes 3000, the buffer size drops by 3000 and the head stays linked.
                    outputStream.write(head.data, head.pos, toCopy);
                    int pos = head.pos += toCopy;
                    long copied = toCopy;
                    byteCount -= copied;
                    // Size is reduced by hand because bytes are read straight from the segment
                    // array rather than through a Buffer read call.
                    source.setSize$okio(source.size() - copied);
                    // An exhausted head is unlinked: source.head moves to head.pop() and the old
                    // segment goes back to the SegmentPool.
                    if (pos == head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e) and end
        // the branch; it never actually returns.
        throw (T) thrown;
    }
}
