package unnamed;

/** protobuf reader a message is merged from. */
public interface Reader {
}
