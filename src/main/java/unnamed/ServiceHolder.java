package unnamed;

/** Holds the measurement service. */
public final class ServiceHolder {
    public AnalyticsManager manager;
}
