/*
 * Keeps one FontCache, built on first use, with a Cache field. getInstance locks and checks the
 * volatile field again, so concurrent first callers share one instance.
 */
package unnamed;

public final class FontCache extends ViewModelBase {
    public static volatile FontCache instance;
    public final Cache cache = new Cache();

    public FontCache() {
        super(0);
    }

    public static FontCache getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (FontCache.class) {
            if (instance == null) {
                instance = new FontCache();
            }
        }
        return instance;
    }
}
