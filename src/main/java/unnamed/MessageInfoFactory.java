package unnamed;

/** protobuf MessageInfoFactory: isSupported tells whether a type is supported, messageInfoFor gives its MessageInfo. */
public interface MessageInfoFactory {
    boolean isSupported(Class messageType);

    MessageInfo messageInfoFor(Class messageType);
}
