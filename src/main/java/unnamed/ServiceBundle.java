/*
 * Immutable holder grouping a MediaSource with its callback and event listener, stored in fields
 * named period and type.
 */
package unnamed;

public final class ServiceBundle {
    public final MediaSource source;
    public final MediaSourceCallback period;
    public final SourceEventListener type;

    public ServiceBundle(MediaSource source, MediaSourceCallback period, SourceEventListener type) {
        this.source = source;
        this.period = period;
        this.type = type;
    }
}
