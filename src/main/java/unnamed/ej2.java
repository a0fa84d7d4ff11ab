package unnamed;

/** Marks protobuf lists of primitives. */
public interface ej2 {
}
