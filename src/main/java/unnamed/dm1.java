package unnamed;

/** Callback without arguments. */
public interface dm1 {
    void j();
}
