package be.valretro.mobile.android.model;

import java.util.Date;

/**
 * Plain data holder. Every field stays at its default (null or 0) until it is set; ipAddress has
 * no setter here.
 */
public class Device {

    private Date fromTime;
    private String ipAddress;
    private String role;
    private String serialNumber;
    private long serviceLocationId;
    private String url;

    /** Gets the from time. */
    public Date getFromTime() {
        // May be null if the field was never filled.
        return fromTime;
    }

    /** Gets the ip address. */
    public String getIpAddress() {
        return ipAddress;
    }

    public String getRole() {
        return role;
    }

    /** Gets the serial number. */
    public String getSerialNumber() {
        return serialNumber;
    }

    /** Gets the service location id. */
    public long getServiceLocationId() {
        return serviceLocationId;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the from time. */
    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    /** Sets the role. */
    public void setRole(String role) {
        this.role = role;
    }

    /** Sets the serial number. */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** Sets the service location id. */
    public void setServiceLocationId(long serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    /** Sets the url. */
    public void setUrl(String url) {
        this.url = url;
    }
}
