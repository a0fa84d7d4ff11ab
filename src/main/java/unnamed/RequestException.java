package unnamed;

/** A failed SDK request; status.code is its status code. */
public class RequestException extends Exception {
    public final Status status;

    public RequestException(Status status, String message) {
        super(message);
        this.status = status;
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
