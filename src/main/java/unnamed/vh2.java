package unnamed;

/**
 * Measurement message builder over the message r. It builds in place: d() hands out r itself,
 * and b() (called before each change) copies nothing, so a builder is not reused after d().
 */
public final class vh2 {
    public final Object r;

    public vh2(Object r) {
        this.r = r;
    }

    public void b() {
    }

    public Object d() {
        return r;
    }
}
