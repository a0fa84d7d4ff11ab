package unnamed;

/** Profile part of a UserSettingsMessage. */
public interface ProfileData {
}
