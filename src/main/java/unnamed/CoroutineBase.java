package unnamed;

/** Library-internal base of PooledTask; only its constructor is known. */
public abstract class CoroutineBase {
    public final Object owner;

    protected CoroutineBase(Object owner) {
        this.owner = owner;
    }
}
