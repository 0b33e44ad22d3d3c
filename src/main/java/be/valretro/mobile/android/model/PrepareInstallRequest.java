/*
 * Request body pairing a service location id with a device serial number.
 */
package be.valretro.mobile.android.model;

public class PrepareInstallRequest
{
    private String serialNumber;
    private long serviceLocationId;

    /**
     * Takes the id first and the serial second, the reverse of field order.
     */
    public PrepareInstallRequest(long serviceLocationId, String serialNumber)
    {
        this.serviceLocationId = serviceLocationId;
        this.serialNumber = serialNumber;
    }

    /**
     * getSerial and setSerial read and write the serialNumber field.
     */
    public String getSerial()
    {
        return this.serialNumber;
    }

    public long getServiceLocationId()
    {
        return this.serviceLocationId;
    }

    public void setSerial(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setServiceLocationId(long serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }
}
