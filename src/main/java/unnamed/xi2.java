package unnamed;

/** protobuf MessageInfoFactory: l tells whether a type is supported, m gives its MessageInfo. */
public interface xi2 {
    boolean l(Class messageType);

    hj2 m(Class messageType);
}
