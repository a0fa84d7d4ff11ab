package unnamed;

public final class ServiceBundle {
    public final ServiceCore core;
    public final ServiceLogger logger;
    public final ServiceRegistry registry;

    public ServiceBundle(ServiceCore serviceCore, ServiceLogger serviceLogger, ServiceRegistry serviceRegistry) {
        this.core = serviceCore;
        this.logger = serviceLogger;
        this.registry = serviceRegistry;
    }
}
