package unnamed;

import java.util.List;

public final class OffsetSubtitleBuffer extends dy implements lz1 {

    // 0: returned through an nk owner, 1: returned to a wg owner
    public final int kind;

    public Object owner;

    public lz1 delegate;
    public long timeOffset;

    public OffsetSubtitleBuffer() {
        super();
        this.kind = 0;
    }

    public OffsetSubtitleBuffer(wg decoder) {
        super();
        this.kind = 1;
        this.owner = decoder;
    }

    /**
     * Incoming times are shifted by -timeOffset and outgoing times by +timeOffset. With an offset
     * of 1000, c(5000) asks the delegate at 4000, and d returns the delegate's 4000 as 5000.
     */
    @Override
    public final int c(long timeUs) {
        return delegate.c(timeUs - timeOffset);
    }

    @Override
    public final List h(long timeUs) {
        return delegate.h(timeUs - timeOffset);
    }

    @Override
    public final int i() {
        return delegate.i();
    }

    @Override
    public final long d(int index) {
        return delegate.d(index) + timeOffset;
    }

    @Override
    public final void f() {
        r = 0;
        s = 0L;
        t = false;
        // After this, c, h, i and d need a new delegate before use.
        delegate = null;
    }

    @Override
    public final void g() {
        switch (kind) {
            case 0:
                zk decoder = (zk) ((nk) owner).r;
                // The buffer is cleared before it goes back into decoder.b, so a queued buffer
                // never holds a delegate.
                f();
                decoder.b.add(this);
                break;
            default:
                ((wg) owner).l(this);
                break;
        }
    }
}
