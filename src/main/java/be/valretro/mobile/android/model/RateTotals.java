/*
 * Holds per-rate totals and passes them between Android components as a Parcelable. The totals are
 * solar profit, electricity, always-on and channel costs, the always-on amount, three text fields,
 * and the rate id and type. CREATOR rebuilds an instance through the private Parcel constructor,
 * which must read fields in exactly the order writeToParcel writes them.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RateTotals implements Parcelable {
    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<RateTotals> CREATOR = new Parcelable.Creator<RateTotals>() {
        public RateTotals createFromParcel(Parcel in) {
            return new RateTotals(in);
        }

        public RateTotals[] newArray(int size) {
            return new RateTotals[size];
        }
    };
    private int rateType;
    private double solarProductionProfit;
    private double electricityCost;
    private double alwaysOnCost;
    private double channelCost;
    private double alwaysOn;
    private String solar;
    private String consumption;
    private String channel;
    private int rateId;

    /**
     * No setters are declared, and this constructor leaves numbers at 0 and strings null.
     */
    public RateTotals() {
    }

    private RateTotals(Parcel in) {
        // The order is one int, five doubles, three strings, then one int. Moving one read without
        // the matching write shifts every later field.
        rateType = in.readInt();
        solarProductionProfit = in.readDouble();
        electricityCost = in.readDouble();
        alwaysOnCost = in.readDouble();
        channelCost = in.readDouble();
        alwaysOn = in.readDouble();
        solar = in.readString();
        consumption = in.readString();
        channel = in.readString();
        rateId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public double getAlwaysOn() {
        return alwaysOn;
    }

    public double getAlwaysOnCost() {
        return alwaysOnCost;
    }

    public String getChannel() {
        return channel;
    }

    public double getChannelCost() {
        return channelCost;
    }

    public String getConsumption() {
        return consumption;
    }

    public double getElectricityCost() {
        return electricityCost;
    }

    public int getRateId() {
        return rateId;
    }

    public int getRateType() {
        return rateType;
    }

    public String getSolar() {
        return solar;
    }

    public double getSolarProductionProfit() {
        return solarProductionProfit;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(rateType);
        parcel.writeDouble(solarProductionProfit);
        parcel.writeDouble(electricityCost);
        parcel.writeDouble(alwaysOnCost);
        parcel.writeDouble(channelCost);
        parcel.writeDouble(alwaysOn);
        parcel.writeString(solar);
        parcel.writeString(consumption);
        parcel.writeString(channel);
        parcel.writeInt(rateId);
    }
}
