package unnamed;

import java.util.ArrayDeque;

/**
 * Input buffers cycle from pool a to the pending slot d, then to queue c, and back to a. The two
 * output buffers in b are handed out by c() and are not returned by flush.
 */
public abstract class zk implements mz1 {
    public final ArrayDeque a = new ArrayDeque<>();
    public final ArrayDeque b;
    public xk d;
    public final ArrayDeque c;
    public long f;
    /**
     * g starts at the unset marker, and while it holds that marker e() filters nothing by time.
     */
    public long g = -9223372036854775807L;
    public long e = 0;

    public zk() {
        for (int i = 0; i < 10; i++) {
            this.a.add(new xk(1));
        }
        this.b = new ArrayDeque<>();
        for (int i2 = 0; i2 < 2; i2++) {
            nk owner = new nk(this, 1);
            OffsetSubtitleBuffer outputBuffer = new OffsetSubtitleBuffer();
            outputBuffer.owner = owner;
            this.b.add(outputBuffer);
        }
        c = new ArrayDeque<>();
    }

    public abstract lz1 f();

    public abstract void g(xk inputBuffer);

    public abstract boolean i();

    @Override
    public final void a(long outputStartTimeUs) {
        this.g = outputStartTimeUs;
    }

    @Override
    public final void b(long positionUs) {
        this.e = positionUs;
    }

    @Override
    public final Object d() {
        // Only one input buffer may be out at a time, and it must come back through e() or flush
        // before another is taken.
        Assertions.checkState(this.d == null);
        ArrayDeque bufferPool = this.a;
        if (bufferPool.isEmpty()) {
            return null;
        }
        xk inputBuffer = (xk) bufferPool.pollFirst();
        this.d = inputBuffer;
        return inputBuffer;
    }

    @Override
    public final void e(pz1 pz) {
        // Only the buffer handed out by d() may be queued.
        Assertions.checkArgument(pz == this.d);
        xk inputBuffer = (xk) pz;
        long timeUs = inputBuffer.w;
        // An input queues with the next sequence number if it has no time, no start is set, or its
        // time is at least g. For example, with g = 1000, time 900 is cleared and pooled, while
        // time 1000 is queued.
        if (timeUs == Long.MIN_VALUE || this.g == -9223372036854775807L || timeUs >= this.g) {
            inputBuffer.A = this.f;
            this.f++;
            // The queue stays in xk's order (time, then sequence number), whatever order the inputs
            // come in: queued inputs that sort after this one go back behind it.
            ArrayDeque later = new ArrayDeque<>();
            while (!this.c.isEmpty() && ((xk) this.c.peekLast()).compareTo(inputBuffer) > 0) later.addFirst(this.c.pollLast());
            this.c.add(inputBuffer);
            this.c.addAll(later);
        } else {
            inputBuffer.f();
            this.a.add(inputBuffer);
        }
        this.d = null;
    }

    @Override
    public void release() {
    }

    @Override
    public void flush() {
        // This resets counters and reclaims all queued and pending inputs. Output buffers already
        // handed out stay with the caller.
        this.f = 0;
        this.e = 0;
        while (!this.c.isEmpty()) {
            cy inputBuffer = (xk) this.c.poll();
            int i = DeviceInfo.sdkInt;
            inputBuffer.f();
            this.a.add(inputBuffer);
        }
        cy inputBuffer2 = this.d;
        if (inputBuffer2 != null) {
            inputBuffer2.f();
            this.a.add(inputBuffer2);
            this.d = null;
        }
    }

    @Override
    public OffsetSubtitleBuffer c() {
        ArrayDeque bufferPool = this.b;
        // This returns null when no output buffer is free, the queue is empty, or the head's time
        // is still ahead of position e.
        if (bufferPool.isEmpty()) {
            return null;
        }
        while (true) {
            ArrayDeque queue = this.c;
            if (!queue.isEmpty()) {
                cy nextBuffer = (xk) queue.peek();
                int i = DeviceInfo.sdkInt;
                if (nextBuffer.w <= this.e) {
                    xk dequeuedInputBuffer = (xk) queue.poll();
                    boolean isEndOfStream = dequeuedInputBuffer.e(4);
                    ArrayDeque inputBufferPool = this.a;
                    // An end-of-stream input yields a flagged output without decoding.
                    if (isEndOfStream) {
                        OffsetSubtitleBuffer outputBuffer = (OffsetSubtitleBuffer) bufferPool.pollFirst();
                        outputBuffer.a(4);
                        dequeuedInputBuffer.f();
                        inputBufferPool.add(dequeuedInputBuffer);
                        return outputBuffer;
                    }
                    g(dequeuedInputBuffer);
                    // When i() is false the input is recycled and the loop tries the next queued
                    // buffer. The output takes the input's time in both s and timeOffset.
                    if (i()) {
                        lz1 decoded = f();
                        OffsetSubtitleBuffer outputBuffer2 = (OffsetSubtitleBuffer) bufferPool.pollFirst();
                        long timeUs = dequeuedInputBuffer.w;
                        outputBuffer2.s = timeUs;
                        outputBuffer2.delegate = decoded;
                        outputBuffer2.timeOffset = timeUs;
                        dequeuedInputBuffer.f();
                        inputBufferPool.add(dequeuedInputBuffer);
                        return outputBuffer2;
                    }
                    dequeuedInputBuffer.f();
                    inputBufferPool.add(dequeuedInputBuffer);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}
