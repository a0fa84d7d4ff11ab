package unnamed;

/** Measurement flag set supplied by zk2. */
public final class al2 {
}
