package unnamed;

/** Request for the app instance id of an app, with the consent it carries. */
public final class AppInstanceRequest {
    public String appId;
    public String consent;
}
