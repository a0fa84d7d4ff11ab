package unnamed;

/** A request failure rethrown with its status code. */
public class MappedException extends RuntimeException {
    public final int code;

    public MappedException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
