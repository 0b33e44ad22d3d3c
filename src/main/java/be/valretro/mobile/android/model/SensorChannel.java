/*
 * Java-serializable settings for one sensor channel: number, name, enabled and optical flags,
 * leak, threshold, status, multiplier, pulse count, measuring type and unit. The measuring type is
 * a raw int that isGas and isWater test, using the same codes as SensorChannelType (0 gas, 1
 * water).
 */
package be.valretro.mobile.android.model;

import java.io.Serializable;

public class SensorChannel implements Serializable {

    private int channel;
    private boolean enabled;
    private int leak;
    private int measuringType;
    private int multiplier;
    private String name;
    private boolean optical;
    private double pulses;
    private int sensorId;
    private int status;
    private int threshold;
    /**
     * SensorChannelUnit is an enum, so it serializes with this object. Its Gson Serializer maps it
     * to its ordinal.
     */
    private SensorChannelUnit uom;

    public int getChannel() {
        return channel;
    }

    public double getChannelMultiplier() {
        // Double division, so 1000 pulses gives 0.001 and 0 pulses gives Infinity rather than an
        // exception. The result is independent of the int multiplier field.
        return 1 / pulses;
    }

    public int getLeak() {
        return leak;
    }

    public int getMeasuringType() {
        return measuringType;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public String getName() {
        return name;
    }

    public double getPulses() {
        return pulses;
    }

    public int getSensorId() {
        return sensorId;
    }

    public int getStatus() {
        return status;
    }

    public int getThreshold() {
        return threshold;
    }

    public SensorChannelUnit getUom() {
        return uom;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGas() {
        // Any code other than 0 or 1 makes both isGas and isWater false.
        return measuringType == 0;
    }

    public boolean isOptical() {
        return optical;
    }

    public boolean isWater() {
        return measuringType == 1;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLeak(int leak) {
        this.leak = leak;
    }

    public void setMeasuringType(int measuringType) {
        this.measuringType = measuringType;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptical(boolean optical) {
        this.optical = optical;
    }

    public void setPulses(double pulses) {
        this.pulses = pulses;
    }

    public void setSensorId(int sensorId) {
        this.sensorId = sensorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setUom(SensorChannelUnit uom) {
        this.uom = uom;
    }
}
