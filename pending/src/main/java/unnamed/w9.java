package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Two modes chosen by q. With q == 0, r is a y9 timeout and s is the kv1 sink it guards. Any other
 * q writes to the OutputStream in r and checks the m22 in s.
 */
public final class w9 implements kv1 {
    public final int q;
    public final Object r;
    public final Object s;

    public w9(int q, Object r, Object s) {
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final void close() {
        try {
            switch (this.q) {
                case 0: {
                    y9 asyncTimeout = (y9) this.r;
                    kv1 sink = (kv1) this.s;
                    // Each delegated call runs between enter and exit. Exit is consulted
                    // afterwards to tell whether the timeout fired during the call.
                    asyncTimeout.enter();
                    try {
                        try {
                            // Keeps the IOException handler legal when the callee declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            // An IOException becomes a timeout exception, with the original as
                            // cause, only when exit reports the timeout fired. Otherwise it
                            // propagates unchanged.
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    // A call that returned normally still fails if the timeout fired while it ran.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.r).close();
                    return;
            }
        } catch (Throwable thrown) {
            // These overrides declare no checked exceptions, so checked ones are rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.q) {
                case 0: {
                    y9 asyncTimeout = (y9) this.r;
                    kv1 sink = (kv1) this.s;
                    asyncTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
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
    public final m22 timeout() {
        switch (this.q) {
            case 0: {
                y9 asyncTimeout = (y9) this.r;
                return asyncTimeout;
            }
        }
        return (m22) this.s;
    }

    @Override
    public final String toString() {
        switch (this.q) {
            case 0: {
                Object sink = this.s;
                return "AsyncTimeout.sink(" + sink + ")";
            }
        }
        Object out = this.r;
        return "sink(" + out + ")";
    }

    @Override
    public final void write(xh source, long byteCount) {
        try {
            switch (this.q) {
                case 0: {
                    y9 asyncTimeout = (y9) this.r;
                    kv1 sink = (kv1) this.s;
                    uo0.f(source.r, 0L, byteCount);
                    while (byteCount > 0L) {
                        cr1 segment = source.q;
                        long toWrite = 0L;
                        // Gathers whole segments until at least 65536 bytes or all of byteCount
                        // are covered, so the last segment added may push a chunk past 65536.
                        // Example with 8192-byte segments and byteCount 100000: the first chunk is
                        // 65536 and the second is 34464.
                        while (true) {
                            // Write at most 64 KiB per timed call, rounded to whole segments
                            if (toWrite < 65536L) {
                                toWrite += (long) (segment.c - segment.b);
                                if (toWrite < byteCount) {
                                    segment = segment.f;
                                    continue;
                                }
                                toWrite = byteCount;
                            }
                            // Every chunk gets its own enter and exit, so the deadline applies per
                            // chunk, not to the whole write.
                            asyncTimeout.enter();
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    sink.write(source, toWrite);
                                } catch (IOException e) {
                                    throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                asyncTimeout.exit();
                                throw e;
                            }
                            if (asyncTimeout.exit()) {
                                throw asyncTimeout._access$newTimeoutException(null);
                            }
                            // Only reached after a successful write. The break returns to the
                            // outer loop, which starts again from the new source head.
                            byteCount -= toWrite;
                            break;
                        }
                    }
                    return;
                }
            }
            {
                OutputStream outputStream = (OutputStream) this.r;
                m22 timeout = (m22) this.s;
                uo0.f(source.r, 0L, byteCount);
                while (byteCount > 0L) {
                    // The deadline is checked before each segment copy, not during the blocking
                    // write itself.
                    timeout.throwIfReached();
                    cr1 head = source.q;
                    // Copies at most the head segment's readable bytes. The int cast holds because
                    // the result never exceeds c - b.
                    int toCopy = (int) Math.min(byteCount, head.c - head.b);
                    outputStream.write(head.a, head.b, toCopy);
                    int pos = head.b += toCopy;
                    long copied = toCopy;
                    byteCount -= copied;
                    // Position, remaining count and source size advance together, so a failure in
                    // the next write leaves source matching what was already written.
                    source.r -= copied;
                    // An exhausted head is unlinked: source.q moves to head.a() and the old
                    // segment goes to er1.a.
                    if (pos == head.c) {
                        source.q = head.a();
                        er1.a(head);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
