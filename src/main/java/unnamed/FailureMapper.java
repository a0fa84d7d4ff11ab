/*
 * Shared IoAsyncFunction instances picked by kind. Kind 0 rethrows a RequestException as a
 * MappedException with its status code and message. Kind 2 ignores the Uri and yields an immediate
 * empty string.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public final class FailureMapper implements IoAsyncFunction {

    public static final FailureMapper ERROR_MAPPER;
    public static final FailureMapper EMPTY_MAPPER;
    public final int kind;

    public FailureMapper(int kind) {
        this.kind = kind;
    }

    public final ListenableFuture apply(final Object input) {
        switch (kind) {
            case 0: {
                final RequestException ex = (RequestException)input;
                // The original exception stays attached as the cause.
                throw new MappedException(ex.status.code, ex.getMessage(), ex);
            }
            case 1: {
                UnknownResponse response = (UnknownResponse)input;
                throw null;
            }
            default: {
                final Uri uri = (Uri) input;
                return FutureUtils.immediate("");
            }
        }
    }
    static {
        ERROR_MAPPER = new FailureMapper(0);
        EMPTY_MAPPER = new FailureMapper(2);
    }
}
