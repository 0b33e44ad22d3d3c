package be.valretro.mobile.android.model;

/**
 * The latest firmware version and where to download it.
 */
public class FirmwareInformation
{
    private String version;
    private String url;

    public String getUrl()
    {
        return url;
    }

    public String getVersion()
    {
        return version;
    }
}
