package unnamed;

/** Library-internal cache held by FontCache; only its constructor is known. */
public class Cache {
}
