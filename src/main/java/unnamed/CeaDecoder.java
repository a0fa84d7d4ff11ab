/*
 * Buffers timed subtitle input and turns it into output in presentation order. A caller takes one
 * input buffer with d(), fills it and hands it back through e(). e() drops inputs timed before the
 * output start and keeps the rest sorted. c() later decodes queued inputs whose time the position
 * set through b() has reached. The subclass decodes in g(), reports through i() whether a new cue
 * is ready and builds that cue in createSubtitle(). flush() returns every input buffer to the pool
 * and resets the count and the position, but it leaves the output start set by a() in place.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.ArrayDeque;

/**
 * Input buffers cycle from pool a to the pending slot dequeuedInputBuffer, then to queue queuedInputBuffers, and back to a. The two
 * output buffers in availableOutputBuffers are handed out by c() and are not returned by flush.
 */
public abstract class CeaDecoder implements SubtitleDecoder {
    /**
     * Pool of free input buffers, filled with ten by the constructor. d() returns null when none
     * are left here, that is, when they are all queued or pending.
     */
    public final ArrayDeque a = new ArrayDeque<>();
    public final ArrayDeque availableOutputBuffers;
    public CeaInputBuffer dequeuedInputBuffer;
    public final ArrayDeque queuedInputBuffers;
    /**
     * Sequence number stamped on each accepted input, so inputs with equal times keep their
     * arrival order. e() increments it and flush() resets it to zero.
     */
    public long queuedInputBufferCount;
    /**
     * Output start time. The value -9223372036854775807 means none is set, and while it holds that
     * value e() keeps every input.
     */
    public long g = -9223372036854775807L;
    /**
     * Current playback position. c() only takes inputs whose time is at or before it.
     */
    public long e = 0;

    public CeaDecoder() {
        for (int i = 0; i < 10; i++) {
            this.a.add(new CeaInputBuffer(1));
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i2 = 0; i2 < 2; i2++) {
            CeaOutputBufferOwner owner = new CeaOutputBufferOwner(this, 1);
            OffsetSubtitleBuffer outputBuffer = new OffsetSubtitleBuffer();
            outputBuffer.owner = owner;
            this.availableOutputBuffers.add(outputBuffer);
        }
        queuedInputBuffers = new ArrayDeque<>();
    }

    public abstract Subtitle createSubtitle();

    public abstract void g(CeaInputBuffer inputBuffer);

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
        // Only one input may be out at a time, so a second d() before e() fails this check.
        Assertions.checkState(this.dequeuedInputBuffer == null);
        ArrayDeque bufferPool = this.a;
        if (bufferPool.isEmpty()) {
            return null;
        }
        CeaInputBuffer inputBuffer = (CeaInputBuffer) bufferPool.pollFirst();
        this.dequeuedInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public final void e(SubtitleInputBuffer pz) {
        // The buffer handed back must be the exact one that d() gave out.
        Assertions.checkArgument(pz == this.dequeuedInputBuffer);
        CeaInputBuffer inputBuffer = (CeaInputBuffer) pz;
        long timeUs = inputBuffer.w;
        // An input is kept when its time is unknown (Long.MIN_VALUE), when no output start is set,
        // or when it is not earlier than the output start. With g = 1000, an input at 500 is
        // cleared and pooled, while one at 1000 is queued.
        if (timeUs == Long.MIN_VALUE || this.g == -9223372036854775807L || timeUs >= this.g) {
            inputBuffer.queuedInputBufferCount = this.queuedInputBufferCount;
            this.queuedInputBufferCount++;
            // The queue stays in CeaInputBuffer's order (time, then sequence number), whatever order the inputs
            // come in: queued inputs that sort after this one go back behind it.
            ArrayDeque later = new ArrayDeque<>();
            while (!this.queuedInputBuffers.isEmpty() && ((CeaInputBuffer) this.queuedInputBuffers.peekLast()).compareTo(inputBuffer) > 0) later.addFirst(this.queuedInputBuffers.pollLast());
            this.queuedInputBuffers.add(inputBuffer);
            this.queuedInputBuffers.addAll(later);
        } else {
            inputBuffer.clear();
            this.a.add(inputBuffer);
        }
        // Cleared in both branches so that d() can hand out the next buffer.
        this.dequeuedInputBuffer = null;
    }

    @Override
    public void release() {
    }

    @Override
    public void flush() {
        this.queuedInputBufferCount = 0;
        this.e = 0;
        while (!this.queuedInputBuffers.isEmpty()) {
            DecoderInputBuffer inputBuffer = (CeaInputBuffer) this.queuedInputBuffers.poll();
            int i = DeviceInfo.sdkInt;
            inputBuffer.clear();
            this.a.add(inputBuffer);
        }
        // A buffer taken by d() but not yet handed back is reclaimed too, so the assertion in d()
        // passes again after a flush.
        DecoderInputBuffer inputBuffer2 = this.dequeuedInputBuffer;
        if (inputBuffer2 != null) {
            inputBuffer2.clear();
            this.a.add(inputBuffer2);
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public OffsetSubtitleBuffer c() {
        ArrayDeque bufferPool = this.availableOutputBuffers;
        // Without a free output buffer nothing is decoded, and queued inputs wait in the queue.
        if (bufferPool.isEmpty()) {
            return null;
        }
        while (true) {
            ArrayDeque queue = this.queuedInputBuffers;
            if (!queue.isEmpty()) {
                DecoderInputBuffer nextBuffer = (CeaInputBuffer) queue.peek();
                int i = DeviceInfo.sdkInt;
                // Stops at the first input that lies ahead of the position. With e = 2000, a head
                // input at 1500 is consumed, while one at 2500 makes c() return null.
                if (nextBuffer.w <= this.e) {
                    CeaInputBuffer dequeuedInputBuffer = (CeaInputBuffer) queue.poll();
                    boolean isEndOfStream = dequeuedInputBuffer.getFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    ArrayDeque inputBufferPool = this.a;
                    // An end-of-stream input yields an output that carries only the flag and no
                    // subtitle, and it is never passed to g().
                    if (isEndOfStream) {
                        OffsetSubtitleBuffer outputBuffer = (OffsetSubtitleBuffer) bufferPool.pollFirst();
                        outputBuffer.addFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        dequeuedInputBuffer.clear();
                        inputBufferPool.add(dequeuedInputBuffer);
                        return outputBuffer;
                    }
                    // g() sees every other input in queue order, including those for which i()
                    // then reports nothing ready.
                    g(dequeuedInputBuffer);
                    // When i() is false the input is recycled and the loop tries the next queued
                    // buffer. The output takes the input's time in both s and timeOffset.
                    if (i()) {
                        Subtitle decoded = createSubtitle();
                        OffsetSubtitleBuffer outputBuffer2 = (OffsetSubtitleBuffer) bufferPool.pollFirst();
                        long timeUs = dequeuedInputBuffer.w;
                        outputBuffer2.s = timeUs;
                        outputBuffer2.delegate = decoded;
                        outputBuffer2.timeOffset = timeUs;
                        dequeuedInputBuffer.clear();
                        inputBufferPool.add(dequeuedInputBuffer);
                        return outputBuffer2;
                    }
                    dequeuedInputBuffer.clear();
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
