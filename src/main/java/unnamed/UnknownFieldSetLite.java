package unnamed;

/** protobuf UnknownFieldSetLite: a entries, b their tags, c their values. */
public final class UnknownFieldSetLite {
    public int a;
    public int[] b = new int[0];
    public Object[] c = new Object[0];
}
