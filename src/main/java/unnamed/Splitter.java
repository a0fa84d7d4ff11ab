/*
 * Holds the one option SplittingIterator reads: whether empty parts are skipped.
 */
package unnamed;

/** Splitter options. */
public final class Splitter {
    public boolean omitEmptyStrings;
}
