package unnamed;

/** Context a child source is prepared with. */
public final class SourceContext {
}
