package unnamed;

/** protobuf MessageInfoFactory: l tells whether a type is supported, m gives its MessageInfo. */
public interface MessageInfoFactory {
    boolean l(Class messageType);

    MessageInfo m(Class messageType);
}
