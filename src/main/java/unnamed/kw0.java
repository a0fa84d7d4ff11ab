package unnamed;

/** Second argument of DispatchHolder kind 10. */
public final class kw0 {
}
