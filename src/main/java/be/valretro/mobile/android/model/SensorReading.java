/*
 * Builds one reading for a sensor from a pulse record and a realtime-values object, copying pulse
 * indexes, time, temperature, humidity and battery into flat fields with getters and setters.
 * sensor, pulseRecord and values must be non-null, since the constructor reads from each.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeePulseRecord;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

public class SensorReading {
    private double bat;
    private double hum;
    private long sensorId;
    private long time;
    private double tmp;
    private int type;
    private double val1;
    private double val2;
    private double val3;

    public SensorReading(ServiceLocationSensor sensor, int type, FroggeePulseRecord pulseRecord,
                         FroggeeRealtimeValues values) {
        // pulseIndex1 goes to val1 and pulseIndex2 to val2. val3 stays 0 until setVal3 is called.
        this.val1 = pulseRecord.pulseIndex1;
        this.val2 = pulseRecord.pulseIndex2;
        // Scaled by 1000. The long literal makes the product a long, so a record time of
        // 2,000,000,000 gives 2,000,000,000,000 with no int overflow.
        this.time = pulseRecord.recordTime * 1000L;
        this.tmp = values.temperature;
        this.hum = values.humidity;
        this.bat = values.batteryLevel;
        this.sensorId = sensor.getId();
        // type is stored exactly as passed, and nothing here checks its range.
        this.type = type;
    }

    public double getBat() {
        return bat;
    }

    public double getHum() {
        return hum;
    }

    public long getSensorId() {
        return sensorId;
    }

    public long getTime() {
        return time;
    }

    public double getTmp() {
        return tmp;
    }

    public int getType() {
        return type;
    }

    public double getVal1() {
        return val1;
    }

    public double getVal2() {
        return val2;
    }

    public double getVal3() {
        return val3;
    }

    public void setBat(double bat) {
        this.bat = bat;
    }

    public void setHum(double hum) {
        this.hum = hum;
    }

    public void setSensorId(long sensorId) {
        this.sensorId = sensorId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTmp(double tmp) {
        this.tmp = tmp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVal1(double val1) {
        this.val1 = val1;
    }

    public void setVal2(double val2) {
        this.val2 = val2;
    }

    public void setVal3(double val3) {
        this.val3 = val3;
    }
}
