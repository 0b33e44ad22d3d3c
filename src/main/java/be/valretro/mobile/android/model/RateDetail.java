/*
 * Holds one rate entry: costs per utility, a time span, a day selection and a rate type. The day
 * selection is stored as a Rate2Types bit mask and the rate type as its int code, but both are
 * exposed as enum types. Cost getters come in pairs: the plain ones return null as stored, and the
 * ones ending in 2 turn null into 0.
 */
package be.valretro.mobile.android.model;

import java.util.List;

public class RateDetail {

    private Integer dayType;
    private Double electricityCost;
    private Integer fromTime;
    private Double gasCost;
    /**
     * New entries start inactive with rateId -1 until these are set.
     */
    private boolean inactive = true;
    private Integer rateId = -1;
    private Integer rateType;
    private Double solarCost;
    private Integer toTime;
    private Double waterCost;

    public List<Rate2Types> getDayType() {
        // Rebuilt from the mask on each call, so the list comes back in descending value order and
        // a full group replaces its single days. For example, MONDAY through FRIDAY comes back as
        // [WEEK_DAYS]. A null mask gives an empty list.
        return Rate2Types.getRate2TypeByValue(dayType);
    }

    public Double getElectricityCost() {
        return electricityCost;
    }

    public double getElectricityCost2() {
        return electricityCost == null ? 0 : electricityCost;
    }

    public Integer getFromTime() {
        return fromTime;
    }

    public Double getGasCost() {
        return gasCost;
    }

    public double getGasCost2() {
        return gasCost == null ? 0 : gasCost;
    }

    public boolean getInactive() {
        return inactive;
    }

    public Integer getRateId() {
        return rateId;
    }

    public RateTypes getRateType() {
        // The stored Integer is unboxed for getRateTypes, so rateType must be set before this or
        // isPrimary is called. An unmatched code returns null.
        return RateTypes.getRateTypes(rateType);
    }

    public Double getSolarCost() {
        return solarCost;
    }

    public double getSolarCost2() {
        return solarCost == null ? 0 : solarCost;
    }

    public Integer getToTime() {
        return toTime;
    }

    public Double getWaterCost() {
        return waterCost;
    }

    public double getWaterCost2() {
        return waterCost == null ? 0 : waterCost;
    }

    public boolean isPrimary() {
        return getRateType() == RateTypes.RATE_1;
    }

    public void setDayType(List<Rate2Types> dayType) {
        // Stored as the OR of the types' values, so the list must not be null.
        this.dayType = Rate2Types.setRate2TypesByTypeToValue(dayType);
    }

    public void setElectricityCost(Double electricityCost) {
        this.electricityCost = electricityCost;
    }

    public void setFromTime(Integer fromTime) {
        this.fromTime = fromTime;
    }

    public void setGasCost(Double gasCost) {
        this.gasCost = gasCost;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public void setRateId(Integer rateId) {
        this.rateId = rateId;
    }

    public void setRateType(RateTypes rateType) {
        this.rateType = rateType.getValue();
    }

    public void setSolarCost(Double solarCost) {
        this.solarCost = solarCost;
    }

    public void setToTime(Integer toTime) {
        this.toTime = toTime;
    }

    public void setWaterCost(Double waterCost) {
        this.waterCost = waterCost;
    }
}
