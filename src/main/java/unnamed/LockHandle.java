package unnamed;

/** Lock object of SharedSingleton. */
public final class LockHandle {
}
