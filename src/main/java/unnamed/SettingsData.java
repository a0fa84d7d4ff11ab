package unnamed;

/** Settings part of a UserSettingsMessage. */
public interface SettingsData {
}
