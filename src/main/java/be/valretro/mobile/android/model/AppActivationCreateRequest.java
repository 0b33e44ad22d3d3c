package be.valretro.mobile.android.model;

/**
 * Used for registering this app installation for push messages.
 */
public class AppActivationCreateRequest
{
    private String installationId;
    private String userName;
    private String deviceToken;

    public AppActivationCreateRequest(String installationId, String userName)
    {
        this.installationId = installationId;
        this.userName = userName;
    }

    public void setDeviceToken(String deviceToken)
    {
        this.deviceToken = deviceToken;
    }
}
