/*
 * Parcelable record for one usage channel: its name, cost total, integer type, value total and
 * unit. The parcel round trip writes and reads the five fields in the same order, storing the unit
 * enum as its ordinal.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorUsageChannel implements Parcelable {

    public static final Parcelable.Creator<SensorUsageChannel> CREATOR = new Parcelable.Creator<SensorUsageChannel>() {
        public SensorUsageChannel createFromParcel(Parcel in) {
            return new SensorUsageChannel(in);
        }

        public SensorUsageChannel[] newArray(int size) {
            return new SensorUsageChannel[size];
        }
    };
    private String channelName;
    private double totalCostVal;
    private int totalType;
    private double totalVal;
    private SensorChannelType totalUnit;

    private SensorUsageChannel(Parcel in) {
        channelName = in.readString();
        totalCostVal = in.readDouble();
        totalType = in.readInt();
        totalVal = in.readDouble();
        // The ordinal is mapped back through values(), so both sides need the same
        // SensorChannelType constant order. An out-of-range int throws
        // ArrayIndexOutOfBoundsException.
        totalUnit = SensorChannelType.values()[in.readInt()];
    }

    public SensorUsageChannel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getTotalCostVal() {
        return totalCostVal;
    }

    /**
     * totalType is the key that SensorUsageSensor.getChannel and hasChannel match on.
     */
    public int getTotalType() {
        return totalType;
    }

    public SensorChannelType getTotalUnit() {
        return totalUnit;
    }

    public double getTotalVal() {
        return totalVal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeDouble(totalCostVal);
        dest.writeInt(totalType);
        dest.writeDouble(totalVal);
        // totalUnit must be non-null here, or ordinal() throws.
        dest.writeInt(totalUnit.ordinal());
    }
}
