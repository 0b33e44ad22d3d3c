/*
 * Metadata for one service location: name, identifiers, time zone, electricity cost, rate plans,
 * sensors, appliances, capability flags and allowed actions. getCurrentRate falls back from the
 * current rate id to the primary rate and then to a fresh RateDetail. The sensor lookups and the
 * gas and water unit queries scan the sensors array and treat a null array as empty or as the
 * default unit.
 */
package be.valretro.mobile.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceLocationMetaInfo {

    /**
     * Shared zero-length array that getSensors returns when sensors is null, so callers can loop
     * over the result without a null check.
     */
    private static final ServiceLocationSensor[] NO_SENSORS = new ServiceLocationSensor[0];
    /**
     * Read from JSON key "deviceType". It starts as VALRETRO_ENERGY when no value is set.
     */
    @SerializedName("deviceType")
    private ValretroMonitorTypeEnum monitorType = ValretroMonitorTypeEnum.VALRETRO_ENERGY;
    private String[] allowedActions;
    private List<ApplianceMetaInfo> appliances;
    private int currentRateId;
    /**
     * Boxed Double, so an unset cost stays null rather than reading as 0.0.
     */
    private Double electricityCost;
    private String electricityCostCurrency;
    private boolean hasGas;
    private boolean hasSolar;
    private ServiceLocationSensor[] sensors;
    private String jid;
    private String name;
    private String serialNumber;
    private String timezone;
    @SerializedName("solarCoinEnabled")
    private boolean hasSolarCoin;
    private double solarCoinsEarned;
    private List<RateDetail> rates;
    private boolean hasWater;
    private String uuid;

    public List<ApplianceMetaInfo> getAppliances() {
        return appliances;
    }

    /**
     * Returns the first rate whose id equals currentRateId, otherwise the primary rate. Example:
     * currentRateId 3 with rates of ids 1 (primary) and 2 returns rate 1. The rates list must be
     * non-null, since the loop walks it directly.
     */
    public RateDetail getCurrentRate() {
        for (RateDetail rate : rates) {
            if (rate.getRateId() == currentRateId) {
                return rate;
            }
        }

        return getPrimaryRate();
    }

    public int getCurrentRateId() {
        return currentRateId;
    }

    public Double getElectricityCost() {
        return electricityCost;
    }

    public String getElectricityCostCurrency() {
        return electricityCostCurrency;
    }

    /**
     * A null sensors array, or no sensor with gas, gives CUBIC_METER. Otherwise the unit of the
     * first sensor that reports gas is used.
     */
    public SensorChannelUnit getGasUnit() {
        if (sensors == null) {
            return SensorChannelUnit.CUBIC_METER;
        }

        for (ServiceLocationSensor sensor : sensors) {
            if (sensor.hasGas()) {
                return sensor.getGasUnit();
            }
        }

        return SensorChannelUnit.CUBIC_METER;
    }

    public String getJid() {
        return jid;
    }

    public ValretroMonitorTypeEnum getMonitorType() {
        return monitorType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the first rate flagged primary. When none is flagged, a new RateDetail is built, so
     * a non-null list never yields null.
     */
    public RateDetail getPrimaryRate() {
        for (RateDetail rate : rates) {
            if (rate.isPrimary()) {
                return rate;
            }
        }

        return new RateDetail();
    }

    public List<RateDetail> getRates() {
        return rates;
    }

    public ServiceLocationSensor getSensor(long id) {
        if (sensors == null) {
            return null;
        }
        for (ServiceLocationSensor sensor : sensors) {
            if (sensor.getId() == id) {
                return sensor;
            }
        }
        return null;
    }

    /**
     * Returns the first sensor whose serial number equals the argument exactly. A null argument
     * never matches.
     */
    public ServiceLocationSensor getSensor(String serialNumber) {
        if (sensors == null) {
            return null;
        }
        for (ServiceLocationSensor sensor : sensors) {
            if (sensor.getSerialNumber().equals(serialNumber)) {
                return sensor;
            }
        }
        return null;
    }

    public ServiceLocationSensor[] getSensors() {
        return sensors == null ? NO_SENSORS : sensors;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public double getSolarCoinsEarned() {
        return solarCoinsEarned;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Works like getGasUnit but for water, with LITER as the default, and skips null entries in
     * the array.
     */
    public SensorChannelUnit getWaterUnit() {
        if (sensors == null) {
            return SensorChannelUnit.LITER;
        }

        for (ServiceLocationSensor sensor : sensors) {
            if (sensor != null && sensor.hasWater()) {
                return sensor.getWaterUnit();
            }
        }

        return SensorChannelUnit.LITER;
    }

    public boolean hasGas() {
        return hasGas;
    }

    public boolean hasValretro() {
        // A null or empty serial number means no Valretro.
        return serialNumber != null ? !serialNumber.isEmpty() : false;
    }

    public boolean hasSolar() {
        return hasSolar;
    }

    public boolean hasSolarCoin() {
        return hasSolarCoin;
    }

    public boolean hasWater() {
        return hasWater;
    }

    /**
     * True only when allowedActions is present and contains exactly "SUPPLIERSWITCH". The
     * comparison is case-sensitive.
     */
    public boolean isAanbiedersAllowed() {
        if (allowedActions == null) {
            return false;
        }

        for (String action : allowedActions) {
            if (action.equals("SUPPLIERSWITCH")) {
                return true;
            }
        }

        return false;
    }

    public void setAppliances(List<ApplianceMetaInfo> appliances) {
        this.appliances = appliances;
    }

    public void setCurrentRateId(int currentRateId) {
        this.currentRateId = currentRateId;
    }

    public void setElectricityCost(Double electricityCost) {
        this.electricityCost = electricityCost;
    }

    public void setElectricityCostCurrency(String electricityCostCurrency) {
        this.electricityCostCurrency = electricityCostCurrency;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRates(List<RateDetail> rates) {
        this.rates = rates;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
