/*
 * Creates the main-thread coroutine dispatcher once, when the class loads. It service-loads
 * MainDispatcherFactory implementations and requires at least one to be present, then builds a
 * HandlerContext on the main looper. If no factory is found or no main looper exists, the static
 * initializer throws IllegalStateException. Java then reports this as ExceptionInInitializerError
 * on the first use of MAIN.
 */
package unnamed;

import android.os.Looper;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatchers {
    public static final HandlerContext MAIN;

    static {
        Object factory = null;
        String fastLoader = null;
        try {
            // A SecurityException from reading system properties is ignored, so the factory lookup
            // still runs.
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }
        // The factory interface's own class loader is used, and the lazy ServiceLoader iterator is
        // read fully into a list before it is checked.
        Iterator iterator = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class,
                MainDispatcherFactory.class.getClassLoader()).iterator())).iterator();
        if (iterator.hasNext()) {
            factory = iterator.next();
            // Only the first factory is used; the remaining ones are read and ignored
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
        HandlerContext dispatcher = null;
        // Only the presence of a factory is checked here; the dispatcher is built directly rather
        // than through the factory.
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The dispatcher posts to the main looper through a handler from
                // HandlerDispatcherKt.asHandler.
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                throw new IllegalStateException("The main looper is not available");
            }
        } else {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN = dispatcher;
    }
}
