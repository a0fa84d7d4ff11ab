/*
 * Base class for a reference to a property with one receiver. The constructor hands receiver,
 * owner, name, signature and flags to PropertyReference, computeReflected returns this same
 * instance, and invoke forwards to get, which concrete subclasses supply.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public abstract class ReflectiveGetterProperty extends PropertyReference implements KProperty1 {
    public ReflectiveGetterProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KProperty1.Getter getGetter() {
        ((KProperty1) getReflected()).getGetter();
        return null;
    }

    public KProperty.Getter getBaseGetter() {
        getGetter();
        return null;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((KProperty1) getReflected()).getDelegate(receiver);
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
