/*
 * Data holder for one history entry of a service location: consumption, always-on and solar
 * production totals with their costs, currencies and units, time-on, per-item consumptions, rate
 * totals and a timestamp. It offers getters only, with no setters or constructor arguments, so its
 * private fields can be filled only by reflection.
 */
package be.valretro.mobile.android.model;

import java.util.Date;
import java.util.List;

public class ServiceLocationHistoryDetail {

    private long id;
    private double consumption;
    private int type;
    private double alwaysOn;
    private double solarProduction;
    private String label;
    private double electricityCost;
    private String electricityCostCurrency;
    private String electricityUnit;
    private double alwaysOnCost;
    private String solarProductionCurrency;
    private String solarProductionUnit;
    private double solarProductionProfit;
    private long timeOn;
    /**
     * The lists and the Date are handed out by reference without copying, so a caller that changes
     * them changes this object. A field that is never set stays null for objects and 0 for
     * numbers.
     */
    private List<GraphDetailConsumptions> consumptions;
    private List<RateTotals> rateTotals;
    private Date timestamp;

    public double getAlwaysOn() {
        return alwaysOn;
    }

    public double getAlwaysOnCost() {
        return alwaysOnCost;
    }

    public double getConsumption() {
        return consumption;
    }

    public List<GraphDetailConsumptions> getConsumptions() {
        return consumptions;
    }

    public double getElectricityCost() {
        return electricityCost;
    }

    public String getElectricityCostCurrency() {
        return electricityCostCurrency;
    }

    public String getElectricityUnit() {
        return electricityUnit;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<RateTotals> getRateTotals() {
        return rateTotals;
    }

    public double getSolarProduction() {
        return solarProduction;
    }

    public String getSolarProductionCurrency() {
        return solarProductionCurrency;
    }

    public double getSolarProductionProfit() {
        return solarProductionProfit;
    }

    public String getSolarProductionUnit() {
        return solarProductionUnit;
    }

    public long getTimeOn() {
        return timeOn;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }
}
