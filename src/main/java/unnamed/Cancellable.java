package unnamed;

/** A registration that can be undone (ListenerRegistration). */
public interface Cancellable {
    void cancel();
}
