/*
 * Produces the parts of toSplit lazily. hasNext scans forward from offset to the next matching
 * separator and buffers the part in next, and next() hands that part out and clears the buffer.
 * offset becomes -1 once the final part has been cut, which ends the scan.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Splits a sequence at the characters the strategy's CharPredicate (its target) matches. */
public final class SplittingIterator implements Iterator {
    public final DispatchHolder strategy;
    public final Splitter splitter;
    public final CharSequence toSplit;
    private int offset;
    private String next;

    public SplittingIterator(DispatchHolder strategy, Splitter splitter, CharSequence toSplit) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.toSplit = toSplit;
    }

    @Override
    public boolean hasNext() {
        while (next == null && offset != -1) {
            int end = offset;
            while (end < toSplit.length() && !((CharPredicate) strategy.target).matches(toSplit.charAt(end))) {
                end++;
            }
            String part = toSplit.subSequence(offset, end).toString();
            // Steps past the separator, or gives -1 when the input ran out; for example "a,b,"
            // yields "a", "b" and a trailing "", with offset going 0, 2, 4, then -1.
            offset = end < toSplit.length() ? end + 1 : -1;
            // With omitEmptyStrings the empty part is dropped and the loop cuts the next one, so
            // "a,,b" yields only "a" and "b".
            if (!(splitter.omitEmptyStrings && part.isEmpty())) {
                next = part;
            }
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String part = next;
        next = null;
        return part;
    }
}
