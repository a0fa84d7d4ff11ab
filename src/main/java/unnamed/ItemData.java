package unnamed;

/** One item of a UserSettingsMessage. */
public interface ItemData {
}
