package unnamed;

/** Owner of a TaskCallbackStub callback. */
public final class CallbackOwner {
    public static int j;
}
