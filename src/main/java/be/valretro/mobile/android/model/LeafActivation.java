/*
 * Records one activation of a device by serial number: the service location and monitor it belongs
 * to, its firmware string and a from-to time window. It implements java.io.Serializable, so it can
 * be passed or stored with standard Java serialization. Every field has a plain getter and setter
 * without checks.
 */
package be.valretro.mobile.android.model;

import java.io.Serializable;
import java.util.Date;

public class LeafActivation implements Serializable
{
    private String serialNumber;
    /**
     * serviceLocationId and monitorId are int here, while other models hold service location ids
     * as long.
     */
    private int serviceLocationId;
    private int monitorId;
    private String firmware;
    /**
     * The Date objects are stored and returned as the same references, so changing one from
     * outside changes this record. Nothing here checks that fromTime is before toTime.
     */
    private Date fromTime;
    private Date toTime;

    public LeafActivation(String serialNumber, int serviceLocationId, int monitorId, String firmware, Date fromTime, Date toTime)
    {
        this.serialNumber = serialNumber;
        this.serviceLocationId = serviceLocationId;
        this.monitorId = monitorId;
        this.firmware = firmware;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public String getFirmware()
    {
        return this.firmware;
    }

    public Date getFromTime()
    {
        return this.fromTime;
    }

    public int getMonitorId()
    {
        return this.monitorId;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public int getServiceLocationId()
    {
        return this.serviceLocationId;
    }

    public Date getToTime()
    {
        return this.toTime;
    }

    public void setFirmware(String firmware)
    {
        this.firmware = firmware;
    }

    public void setFromTime(Date fromTime)
    {
        this.fromTime = fromTime;
    }

    public void setMonitorId(int monitorId)
    {
        this.monitorId = monitorId;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setServiceLocationId(int serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }

    public void setToTime(Date toTime)
    {
        this.toTime = toTime;
    }
}
