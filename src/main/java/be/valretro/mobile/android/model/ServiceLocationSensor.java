/*
 * Holds one sensor's settings and latest measured values and answers questions about its channels
 * (multiplier, gas or water presence, unit) by scanning the channels array. createUpdate copies
 * every field except readings into a new SensorActivation. The channel methods expect channels to
 * be non-null, because each of them reads its length or iterates it.
 */
package be.valretro.mobile.android.model;

public class ServiceLocationSensor {
    private String name;
    private String serialNumber;
    private int id;
    /**
     * An instance built through the implicit constructor starts with read true, so
     * shouldReadUsingBluetooth returns true until a value is assigned.
     */
    private boolean read = true;
    private String uuid;
    private long serviceLocationId;
    private String firmware;
    private double battery;
    private double humidity;
    private double temperature;
    private int minor;
    private int major;
    private String beacon;
    private String address;
    private long fromTime;
    private SensorReading[] readings;
    private SensorChannel[] channels;
    private String valretroSerial;

    /**
     * An index past the end yields a neutral multiplier of 1; with two channels, index 2 returns
     * 1. A negative index still throws ArrayIndexOutOfBoundsException.
     */
    public double getChannelMultiplier(int index) {
        if (index >= channels.length) {
            return 1;
        } else {
            return channels[index].getChannelMultiplier();
        }
    }

    public long getInstallTime() {
        return fromTime;
    }

    public double getBatteryLevel() {
        return battery;
    }

    public String getFirmwareVersion() {
        return firmware;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getTemperature() {
        return temperature;
    }

    public int getId() {
        return id;
    }

    public boolean shouldReadUsingBluetooth() {
        return read;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public SensorActivation createUpdate() {
        SensorActivation update = new SensorActivation();
        update.setSensorId(getId());
        update.setUuid(uuid);
        update.setName(name);
        update.setSerialNumber(serialNumber);
        update.setRead(read);
        update.setServiceLocationId(serviceLocationId);
        update.setFirmware(firmware);
        update.setBattery(battery);
        update.setHumidity(humidity);
        update.setTemperature(temperature);
        update.setMinor(minor);
        update.setMajor(major);
        update.setBeacon(beacon);
        update.setAddress(address);
        update.setFromTime(fromTime);
        // The array reference itself is handed over, so the update and this sensor share the same
        // SensorChannel objects.
        update.setChannels(channels);
        update.setValretroSerial(valretroSerial);

        return update;
    }

    public SensorChannel[] getChannels() {
        return channels;
    }

    /**
     * Only enabled channels count here, unlike getGasUnit, which also looks at disabled ones.
     */
    public boolean hasGas() {
        for (SensorChannel channel : channels) {
            if (channel.isEnabled() && channel.isGas()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasWater() {
        for (SensorChannel channel : channels) {
            if (channel.isEnabled() && channel.isWater()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the unit of the first water channel in array order, whether or not it is enabled,
     * and LITER when there is none.
     */
    public SensorChannelUnit getWaterUnit() {
        for (SensorChannel channel : channels) {
            if (channel.isWater()) {
                return channel.getUom();
            }
        }
        return SensorChannelUnit.LITER;
    }

    /**
     * Returns the unit of the first gas channel, enabled or not, and CUBIC_METER when no gas
     * channel exists.
     */
    public SensorChannelUnit getGasUnit() {
        for (SensorChannel channel : channels) {
            if (channel.isGas()) {
                return channel.getUom();
            }
        }
        return SensorChannelUnit.CUBIC_METER;
    }
}
