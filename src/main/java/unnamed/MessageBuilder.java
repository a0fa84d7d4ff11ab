package unnamed;

/**
 * Measurement message builder over the message instance. It builds in place: build() hands out
 * instance itself, and copyOnWrite() (called before each change) copies nothing, so a builder is
 * not reused after build().
 */
public final class MessageBuilder {
    public final Object instance;

    public MessageBuilder(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
