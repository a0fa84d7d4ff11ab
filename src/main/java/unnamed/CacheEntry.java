package unnamed;

/** A cached value of ServiceContainer. */
public final class CacheEntry {
}
