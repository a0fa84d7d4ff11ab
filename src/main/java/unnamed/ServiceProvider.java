/*
 * Supplier whose kind picks what get() builds from the held context: the audio service, a
 * context-bound lambda, a configured component, a context component, or, for any other kind, one
 * process-wide shared instance. Kinds 1 to 3 create a new object on every call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class ServiceProvider implements ValueSupplier {
    public final int kind;
    public final Context context;

    public ServiceProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The lookup goes through the application context, and getClass throws
                // NullPointerException if no audio service is returned.
                AudioManager systemService = (AudioManager)context.getApplicationContext().getSystemService("audio");
                systemService.getClass();
                return systemService;
            }
            case 1: {
                return new ContextBoundLambda(context, 9);
            }
            case 2: {
                // The builder gets a pool of 10 and is enabled before the component takes it.
                ClientConfigBuilder builder = new ClientConfigBuilder();
                builder.pool = new ExecutorPool(10);
                builder.enabled = true;
                return new ConfiguredComponent(context, builder);
            }
            case 3: {
                return new ContextComponent(context);
            }
        }
        // Lazily creates the process-wide shared instance
        synchronized (SharedSingleton.class) {
            if (SharedSingleton.instance == null) {
                SharedSingletonBuilder singletonBuilder = new SharedSingletonBuilder(context);
                SharedSingleton.instance = new SharedSingleton(singletonBuilder.context, singletonBuilder.entries, singletonBuilder.count, singletonBuilder.source, singletonBuilder.enabled);
            }
            return SharedSingleton.instance;
        }
    }
}
