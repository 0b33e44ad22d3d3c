/*
 * Parcelable set of aggregate readings: average battery, humidity and temperature, plus a value, a
 * cost and a unit for each of three numbered channels. Getters expose channels 1 and 2 under gas
 * and water names and return the stored values unchanged, except temperature, which is scaled.
 * writeToParcel and the Parcel constructor must keep the same field order: nine doubles, then the
 * three unit ordinals.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorUsageTotals implements Parcelable {

    public static final Parcelable.Creator<SensorUsageTotals> CREATOR = new Parcelable.Creator<SensorUsageTotals>() {
        public SensorUsageTotals createFromParcel(Parcel in) {
            return new SensorUsageTotals(in);
        }

        public SensorUsageTotals[] newArray(int size) {
            return new SensorUsageTotals[size];
        }
    };
    private SensorChannelUnit totalUnit1;
    private SensorChannelUnit totalUnit2;
    private SensorChannelUnit totalUnit3;
    private double avgTemp;
    private double totalVal1;
    private double totalVal2;
    private double totalVal3;
    private double avgBattery;
    private double avgHumid;
    private double totalCostVal1;
    private double totalCostVal2;
    private double totalCostVal3;

    private SensorUsageTotals(Parcel in) {
        avgBattery = in.readDouble();
        avgHumid = in.readDouble();
        avgTemp = in.readDouble();
        totalCostVal1 = in.readDouble();
        totalCostVal2 = in.readDouble();
        totalCostVal3 = in.readDouble();
        totalVal1 = in.readDouble();
        totalVal2 = in.readDouble();
        totalVal3 = in.readDouble();
        // Units arrive as ordinals and are mapped back through SensorChannelUnit.values(), so both
        // sides need the same constant order. An ordinal outside the array throws
        // ArrayIndexOutOfBoundsException.
        totalUnit1 = SensorChannelUnit.values()[in.readInt()];
        totalUnit2 = SensorChannelUnit.values()[in.readInt()];
        totalUnit3 = SensorChannelUnit.values()[in.readInt()];
    }

    /**
     * Leaves every double at 0.0 and every unit null.
     */
    public SensorUsageTotals() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the avgBattery
     */
    public double getAverageBattery() {
        return avgBattery;
    }

    /**
     * @return the avgHumid
     */
    public double getAverageHumidity() {
        return avgHumid;
    }

    /**
     * @return the avgTemp scaled by 0.1
     */
    public double getAverageTemperature() {
        // Example: a stored 215 returns 21.5, up to floating-point rounding.
        return avgTemp * 0.1;
    }

    /**
     * @return the totalCostVal1
     */
    public double getTotalCostGas() {
        return totalCostVal1;
    }

    /**
     * @return the totalCostVal2
     */
    public double getTotalCostWater() {
        return totalCostVal2;
    }

    /**
     * @return the totalVal1
     */
    public double getTotalGas() {
        return totalVal1;
    }

    /**
     * @return the totalVal2
     */
    public double getTotalWater() {
        return totalVal2;
    }

    /**
     * @return the totalUnit1
     */
    public SensorChannelUnit getUnitGas() {
        return totalUnit1;
    }

    /**
     * Returns the channel 2 unit, matching getTotalWater and getTotalCostWater.
     */
    public SensorChannelUnit getUnitWater() {
        return totalUnit2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(avgBattery);
        dest.writeDouble(avgHumid);
        dest.writeDouble(avgTemp);
        dest.writeDouble(totalCostVal1);
        dest.writeDouble(totalCostVal2);
        dest.writeDouble(totalCostVal3);
        dest.writeDouble(totalVal1);
        dest.writeDouble(totalVal2);
        dest.writeDouble(totalVal3);
        // Each unit, totalUnit3 included, must be non-null here, or ordinal() throws. Channel 3
        // values travel through the parcel like the others.
        dest.writeInt(totalUnit1.ordinal());
        dest.writeInt(totalUnit2.ordinal());
        dest.writeInt(totalUnit3.ordinal());

    }
}
