package unnamed;

/** protobuf ExtensionRegistryLite. */
public final class qh2 {
}
