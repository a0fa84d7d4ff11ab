package unnamed;

/** Objects named in message info. */
public final class FieldTypes {
    public static final Object STRING = String.class;
}
