package unnamed;

import java.util.ArrayDeque;

/** Holds the registered callbacks and the one whose gesture is in progress. */
public class CallbackDispatcher {
    public final ArrayDeque<DispatchCallback> callbacks = new ArrayDeque<>();
    public DispatchCallback activeCallback;
}
