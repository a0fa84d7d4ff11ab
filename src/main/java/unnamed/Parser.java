package unnamed;

/** protobuf message parser. */
public interface Parser {
}
