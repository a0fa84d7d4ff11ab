package unnamed;

/** Input buffer of CeaDecoder; A is its queue sequence number. */
public final class CeaInputBuffer extends SubtitleInputBuffer implements Comparable<CeaInputBuffer> {
    public final int mode;
    public long A;

    public CeaInputBuffer(int mode) {
        this.mode = mode;
    }

    /** The decode order: an end of stream (flag 4) after the rest, then by time, then by sequence number. */
    @Override
    public int compareTo(CeaInputBuffer other) {
        if (e(4) != other.e(4)) return e(4) ? 1 : -1;
        if (w != other.w) return w > other.w ? 1 : -1;
        return Long.compare(A, other.A);
    }
}
