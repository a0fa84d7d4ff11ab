package unnamed;

/** GMS remote call: runs against the connected client and completes the TaskCompletionSource. */
public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
