package unnamed;

/** Default target of DispatchHolder, sized by its argument. */
public final class qg {
    public final int size;

    public qg(int size) {
        this.size = size;
    }
}
