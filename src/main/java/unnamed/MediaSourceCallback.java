package unnamed;

/** Caller that SourceRegistry registers on the child source with the given id. */
public final class MediaSourceCallback {
    public final SourceRegistry registry;
    public final Object id;

    public MediaSourceCallback(SourceRegistry registry, Object id) {
        this.registry = registry;
        this.id = id;
    }
}
