package unnamed;

/** protobuf ExtensionRegistryLite. */
public final class ExtensionRegistryLite {
}
