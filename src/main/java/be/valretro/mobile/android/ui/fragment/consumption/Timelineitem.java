/*
 * Holds one timeline entry: a consumption type and date, plus measured amounts that default to
 * zero. Identity is the type and date alone, so equals and hashCode ignore the amounts, and an
 * entry can be updated in place without changing its hash. The electricity values come from a
 * ConsumptionTotal and gas and water from a SensorTotal, each through its own updateWith.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import be.valretro.mobile.android.model.ConsumptionTotal;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.SensorTotal;

import java.util.Date;

public class Timelineitem {
    public final ConsumptionType type;
    public final Date date;

    public double alwaysOn = 0.0;
    public double consumption = 0.0;
    public double solar = 0.0;
    public double channel = 0.0;
    public double gas = 0.0;
    public double water = 0.0;

    public Timelineitem(ConsumptionType type, Date date) {
        this.type = type;
        this.date = date;
    }

    /**
     * The argument order differs from the field order: consumption, solar, then alwaysOn.
     */
    public Timelineitem(ConsumptionType type, Date date, double consumption, double solar, double alwaysOn, double channel, double gas, double water) {
        this.type = type;
        this.date = date;
        this.consumption = consumption;
        this.alwaysOn = alwaysOn;
        this.solar = solar;
        this.channel = channel;
        this.gas = gas;
        this.water = water;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Timelineitem that = (Timelineitem) o;

        return (date.equals(that.date) && type == that.type);

    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + date.hashCode();
        return result;
    }

    public void updateWith(ConsumptionTotal total) {
        this.alwaysOn = total.getAlwaysOn();
        // consumption takes the electricity figure of the total.
        this.consumption = total.getElectricity();
        this.solar = total.getSolar();
        this.channel = total.getChannel();
    }

    /**
     * Leaves the electricity values untouched, so both overloads can be applied to the same item.
     */
    public void updateWith(SensorTotal total) {
        this.gas = total.getGas();
        this.water = total.getWater();
    }
}
