/*
 * Base of lightweight generated messages. Subclasses answer numbered operations through
 * dynamicMethod, and a map keyed by class records each type's default instance. invokeOrDie calls
 * a reflective accessor and rethrows any failure as an unchecked exception.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** protobuf-lite generated message base. */
public abstract class GeneratedMessageLite extends AbstractMessageLite {
    /**
     * A concurrent map lets registration and lookup run on different threads without outside
     * locking.
     */
    public static final Map defaultInstances = new ConcurrentHashMap();
    public UnknownFieldSetLite unknownFields;

    /**
     * Registering the same class a second time replaces the earlier default instance.
     */
    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * Method codes: 1 memoized is-initialized, 2 set it, 3 message info, 4 new mutable instance,
     * 5 new builder, 6 default instance, 7 parser.
     */
    public abstract Object dynamicMethod(int method);

    /**
     * Delegates to operation 5 of dynamicMethod, so the type of the result is whatever the
     * subclass returns for that code.
     */
    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    public static Object invokeOrDie(Method method, Object object, Object... args) {
        try {
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            // A RuntimeException or Error thrown by the accessor is rethrown as it is. Any checked
            // cause is wrapped with a message.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
