package unnamed;

import android.media.MediaCodec;

/** Input buffer of CeaDecoder; queuedInputBufferCount is its queue sequence number. */
public final class CeaInputBuffer extends SubtitleInputBuffer implements Comparable<CeaInputBuffer> {
    public final int mode;
    public long queuedInputBufferCount;

    public CeaInputBuffer(int mode) {
        this.mode = mode;
    }

    /** The decode order: an end of stream after the rest, then by time, then by sequence number. */
    @Override
    public int compareTo(CeaInputBuffer other) {
        if (getFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM) != other.getFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) return getFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM) ? 1 : -1;
        if (w != other.w) return w > other.w ? 1 : -1;
        return Long.compare(queuedInputBufferCount, other.queuedInputBufferCount);
    }
}
