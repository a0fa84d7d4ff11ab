package unnamed;

/** Marks protobuf lists of primitives. */
public interface PrimitiveNonBoxingCollection {
}
