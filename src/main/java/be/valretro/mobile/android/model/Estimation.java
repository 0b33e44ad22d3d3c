package be.valretro.mobile.android.model;

import java.util.List;

/**
 * Plain data holder for an estimation result. Numeric fields default to 0 until set.
 */
public class Estimation {

    private int aggregation;
    private double consumption;
    private double cost;
    private int count;
    private int duration;
    private List<Integer> frequencies;
    private int power;
    private int timeOn;

    /** Gets the aggregation. */
    public int getAggregation() {
        return aggregation;
    }

    /** Gets the consumption. */
    public double getConsumption() {
        return consumption;
    }

    /** Gets the cost. */
    public double getCost() {
        return cost;
    }

    /** Gets the count. */
    public int getCount() {
        return count;
    }

    /** Gets the duration. */
    public int getDuration() {
        return duration;
    }

    /** Gets the frequencies. */
    public List<Integer> getFrequencies() {
        // Returns the stored list itself, which may be null when never set. Changes to it affect
        // this object.
        return frequencies;
    }

    /** Gets the power. */
    public int getPower() {
        return power;
    }

    /** Gets the time on. */
    public int getTimeOn() {
        return timeOn;
    }

    /** Sets the aggregation. */
    public void setAggregation(int aggregation) {
        this.aggregation = aggregation;
    }

    /** Sets the consumption. */
    public void setConsumption(double consumption) {
        this.consumption = consumption;
    }

    /** Sets the cost. */
    public void setCost(double cost) {
        this.cost = cost;
    }

    /** Sets the count. */
    public void setCount(int count) {
        this.count = count;
    }

    /** Sets the duration. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Sets the frequencies. */
    public void setFrequencies(List<Integer> frequencies) {
        // Stores the given reference, without copying it.
        this.frequencies = frequencies;
    }

    /** Sets the power. */
    public void setPower(int power) {
        this.power = power;
    }

    /** Sets the time on. */
    public void setTimeOn(int timeOn) {
        this.timeOn = timeOn;
    }
}
