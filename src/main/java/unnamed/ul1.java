package unnamed;

/** Target type of DispatchHolder kind 10. */
public final class ul1 {
}
