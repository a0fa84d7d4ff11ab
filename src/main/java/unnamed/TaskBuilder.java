package unnamed;

/** Builds the call a BaseClient submits. */
public final class TaskBuilder {
    public Object call;

    public static TaskBuilder builder() {
        return new TaskBuilder();
    }

    public Object build() {
        return call;
    }
}
