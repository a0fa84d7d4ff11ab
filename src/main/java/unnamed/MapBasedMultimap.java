package unnamed;

/** Guava AbstractMapBasedMultimap: totalSize counts the values over all keys. */
public abstract class MapBasedMultimap {
    public int totalSize;
}
