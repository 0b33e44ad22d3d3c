/*
 * Holds one meter reading: its value and Type, the channel, sensor and service location it belongs
 * to, and a timestamp in milliseconds. Every field has a plain getter and setter.
 */
package be.valretro.mobile.android.model;

public class MeterRecord
{
    private int channel;
    private double readingValue;
    private long sensorId;
    private long serviceLocationId;
    private long timestamp;
    private Type type;

    /**
     * Leaves every number at 0 and type null, for code that fills the fields afterwards.
     */
    public MeterRecord()
    {
    }

    /**
     * Stamps the record with System.currentTimeMillis at construction. channel, sensorId and
     * serviceLocationId stay 0 until set.
     */
    public MeterRecord(Type type, double readingValue)
    {
        this.type = type;
        this.readingValue = readingValue;
        this.timestamp = System.currentTimeMillis();
    }

    public int getChannel()
    {
        return this.channel;
    }

    public double getReadingValue()
    {
        return this.readingValue;
    }

    public long getSensorId()
    {
        return this.sensorId;
    }

    public long getServiceLocationId()
    {
        return this.serviceLocationId;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public Type getType()
    {
        return this.type;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public void setReadingValue(double readingValue)
    {
        this.readingValue = readingValue;
    }

    public void setSensorId(long sensorId)
    {
        this.sensorId = sensorId;
    }

    public void setServiceLocationId(long serviceLocationId)
    {
        this.serviceLocationId = serviceLocationId;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setType(Type type)
    {
        this.type = type;
    }
}
