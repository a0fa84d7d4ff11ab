/*
 * Wraps a Kotlin Sequence so it can be iterated a single time; the source sits in an
 * AtomicReference that the first iterator call empties.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * A sequence that uses an underlying source sequence only once.
 */
public final class ConsumeOnceSequence implements Sequence {
    public final AtomicReference source;

    public ConsumeOnceSequence(Sequence source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet(null) is atomic, so even racing threads get only one iterator between them;
        // every later call throws.
        Sequence seq = (Sequence) source.getAndSet(null);
        if (seq != null) {
            return seq.iterator();
        } else {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
    }
}
