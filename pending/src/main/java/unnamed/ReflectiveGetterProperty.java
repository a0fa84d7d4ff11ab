package unnamed;

public abstract class ReflectiveGetterProperty extends lj1 implements ys0 {
    public ReflectiveGetterProperty(Object object, Class clazz, String str, String str2, int i) {
        super(object, clazz, str, str2, i);
    }

    @Override
    public xs0 getGetter() {
        ((ys0) getReflected()).getGetter();
        return null;
    }

    public us0 getBaseGetter() {
        getGetter();
        return null;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((ys0) getReflected()).getDelegate(receiver);
    }

    @Override
    public js0 computeReflected() {
        rl1.a.getClass();
        return this;
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
