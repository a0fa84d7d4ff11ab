package unnamed;

/** Retry setting of RequestClient. */
public final class RetryPolicy {
    public final int value;

    public RetryPolicy(int value) {
        this.value = value;
    }
}
