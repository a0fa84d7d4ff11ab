package unnamed;

/** Context the flag snapshot is built from. */
public final class UpdateContext {
}
