/*
 * Pairs an integer id with one SensorUsageTotals record in public fields.
 */
package be.valretro.mobile.android.model;

public class SensorUsageTotalsList {

    public int id;
    public SensorUsageTotals totals;

}
