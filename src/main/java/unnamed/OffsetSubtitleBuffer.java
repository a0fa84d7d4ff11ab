package unnamed;

import java.util.List;

public final class OffsetSubtitleBuffer extends DecoderOutputBuffer implements Subtitle {

    // 0: returned through an CeaOutputBufferOwner owner, 1: returned to a OutputBufferOwner owner
    public final int kind;

    public Object owner;

    public Subtitle delegate;
    public long timeOffset;

    public OffsetSubtitleBuffer() {
        super();
        this.kind = 0;
    }

    public OffsetSubtitleBuffer(OutputBufferOwner decoder) {
        super();
        this.kind = 1;
        this.owner = decoder;
    }

    /**
     * Incoming times are shifted by -timeOffset and outgoing times by +timeOffset. With an offset
     * of 1000, getNextEventTimeIndex(5000) asks the delegate at 4000, and getEventTime returns the delegate's 4000 as 5000.
     */
    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        return delegate.getNextEventTimeIndex(timeUs - timeOffset);
    }

    @Override
    public final List getCues(long timeUs) {
        return delegate.getCues(timeUs - timeOffset);
    }

    @Override
    public final int i() {
        return delegate.i();
    }

    @Override
    public final long getEventTime(int index) {
        return delegate.getEventTime(index) + timeOffset;
    }

    @Override
    public final void clear() {
        flags = 0;
        s = 0L;
        shouldBeSkipped = false;
        // After this, getNextEventTimeIndex, getCues, i and getEventTime need a new delegate before use.
        delegate = null;
    }

    @Override
    public final void g() {
        switch (kind) {
            case 0:
                CeaDecoder decoder = (CeaDecoder) ((CeaOutputBufferOwner) owner).decoder;
                // The buffer is cleared before it goes back into decoder.availableOutputBuffers, so a queued buffer
                // never holds a delegate.
                clear();
                decoder.availableOutputBuffers.add(this);
                break;
            default:
                ((OutputBufferOwner) owner).releaseOutputBuffer(this);
                break;
        }
    }
}
