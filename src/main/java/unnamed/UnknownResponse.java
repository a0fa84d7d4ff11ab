package unnamed;

/** A response of a kind the SDK does not know. */
public final class UnknownResponse {
}
