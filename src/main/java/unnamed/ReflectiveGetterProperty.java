package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public abstract class ReflectiveGetterProperty extends PropertyReference implements KProperty1 {
    public ReflectiveGetterProperty(Object object, Class clazz, String str, String str2, int i) {
        super(object, clazz, str, str2, i);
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
