/*
 * Lazy Firebase provider whose get() builds one of three objects, chosen by kind, from the
 * receiver and argument captured at construction. Kind 0 runs a component's factory inside a
 * restricted container, kind 1 creates the app's heart-beat storage, and any other kind creates
 * data-collection config storage. The first two are built by reflection through newHidden, because
 * their constructors are not public. get() keeps no cache of its own, so each call builds again.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import java.lang.reflect.Constructor;

public final class FirebaseComponentProvider implements Provider {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * The receiver and argument types depend on kind: ComponentRuntime and Component for 0,
     * Context and String for 1, FirebaseApp and Context otherwise; a mismatch fails with
     * ClassCastException only when get() runs.
     */
    public FirebaseComponentProvider(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The component's factory, run in the container that limits it to its declared
                // dependencies (a class private to firebase-components).
                return ((Component) argument).getFactory().create((ComponentContainer) newHidden(
                        "com.google.firebase.components.RestrictedComponentContainer",
                        new Class[]{Component.class, ComponentContainer.class}, argument, (ComponentRuntime) receiver));
            case 1:
                // The heart-beat storage of the app (a class private to firebase-common).
                return newHidden("com.google.firebase.heartbeatinfo.HeartBeatInfoStorage",
                        new Class[]{Context.class, String.class}, (Context) receiver, (String) argument);
            default:
                FirebaseApp app = (FirebaseApp) receiver;
                // The storage is keyed by the app's persistence key and uses the Publisher taken
                // from the app's own container.
                return new DataCollectionConfigStorage((Context) argument, app.getPersistenceKey(), app.get(Publisher.class));
        }
    }

    /**
     * Looks up the declared constructor with exactly these parameter types and makes it accessible
     * before invoking it. A missing class or constructor, or an exception thrown inside the
     * constructor, is a ReflectiveOperationException and is rethrown wrapped in
     * IllegalStateException.
     */
    private static Object newHidden(String className, Class[] parameterTypes, Object... args) {
        try {
            Constructor constructor = Class.forName(className).getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
