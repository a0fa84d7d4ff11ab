package unnamed;

/** Event and DRM listener that SourceRegistry registers on the child source with the given id. */
public final class SourceEventListener {
    public final SourceRegistry registry;
    public final Object id;

    public SourceEventListener(SourceRegistry registry, Object id) {
        this.registry = registry;
        this.id = id;
    }
}
