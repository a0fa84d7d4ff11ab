package unnamed;

/** Splitter options. */
public final class he {
    public boolean omitEmptyStrings;
}
