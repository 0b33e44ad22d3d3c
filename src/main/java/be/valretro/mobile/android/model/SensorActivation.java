/*
 * Java-serializable bean describing a sensor for activation. It holds text fields such as address,
 * beacon, serial numbers and UUID, int major and minor, battery, humidity and temperature values,
 * a start time, a service location id and an array of SensorChannel. Each field has a plain getter
 * and setter, and only read starts from a non-default value.
 */
package be.valretro.mobile.android.model;

import java.io.Serializable;

public class SensorActivation implements Serializable {

    private String address;
    /**
     * Battery, humidity and temperature stay 0.0 when never set, which a caller cannot tell apart
     * from a real zero.
     */
    private double battery;
    private String beacon;
    /**
     * Serialized along with this object, so SensorChannel must stay Serializable. setChannels
     * keeps the caller's array itself, so later changes to that array show here.
     */
    private SensorChannel[] channels;
    private String firmware;
    private long fromTime;
    private double humidity;
    private int major;
    private int minor;
    private String name;
    private int sensorId;
    private String serialNumber;
    private long serviceLocationId;
    private String valretroSerial;
    private double temperature;
    private String uuid;
    /**
     * Starts true, so a new instance counts as read until setRead(false) is called.
     */
    private boolean read = true;

    public String getAddress() {
        return address;
    }

    public double getBattery() {
        return battery;
    }

    public String getBeacon() {
        return beacon;
    }

    /**
     * Returns the stored array itself, or null until channels are set.
     */
    public SensorChannel[] getChannels() {
        return channels;
    }

    public String getFirmware() {
        return firmware;
    }

    public long getFromTime() {
        return fromTime;
    }

    public double getHumidity() {
        return humidity;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getName() {
        return name;
    }

    public int getSensorId() {
        return sensorId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public long getServiceLocationId() {
        return serviceLocationId;
    }

    public String getValretroSerial() {
        return valretroSerial;
    }

    public double getTemperature() {
        return temperature;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isRead() {
        return read;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBattery(double battery) {
        this.battery = battery;
    }

    public void setBeacon(String beacon) {
        this.beacon = beacon;
    }

    public void setChannels(SensorChannel[] channels) {
        this.channels = channels;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSensorId(int sensorId) {
        this.sensorId = sensorId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServiceLocationId(long serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    public void setValretroSerial(String valretroSerial) {
        this.valretroSerial = valretroSerial;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
