package unnamed;

/** Owner of an TaskCallbackStub callback. */
public final class CallbackOwner {
    public static int j;
}
