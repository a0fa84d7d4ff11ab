package unnamed;

/** Request to write a flag snapshot: its config holder, target uri and config name. */
public final class UpdateRequest {
    public Object holder;
    public Object uri;
    public Object configName;
}
