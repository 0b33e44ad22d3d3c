/*
 * Parcelable snapshot of a sensor-total series: an id, a list of SensorTotal entries, six maximum
 * values and a timestamp. writeToParcel flattens the fields in a fixed order. CREATOR rebuilds an
 * instance through the private Parcel constructor, which reads them back in that same order. The
 * two sequences must stay in step, because a Parcel carries no field names.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class SensorTotalList implements Parcelable {

    public static final Parcelable.Creator<SensorTotalList> CREATOR = new Parcelable.Creator<SensorTotalList>() {
        public SensorTotalList createFromParcel(Parcel in) {
            return new SensorTotalList(in);
        }

        public SensorTotalList[] newArray(int size) {
            return new SensorTotalList[size];
        }
    };
    private int id;
    private Date timestamp;
    private List<SensorTotal> consumptions;
    private double maxValue1Day;
    private double maxValue1Month;
    private double maxValue1Year;
    private double maxValue2Day;
    private double maxValue2Month;
    private double maxValue2Year;

    /**
     * Reads in the order writeToParcel writes: id, typed list, the six maxima from channel 1
     * day/month/year to channel 2 day/month/year, then the timestamp. A new field must go at the
     * same position in both methods.
     */
    private SensorTotalList(Parcel in) {
        id = in.readInt();
        consumptions = in.createTypedArrayList(SensorTotal.CREATOR);
        maxValue1Day = in.readDouble();
        maxValue1Month = in.readDouble();
        maxValue1Year = in.readDouble();
        maxValue2Day = in.readDouble();
        maxValue2Month = in.readDouble();
        maxValue2Year = in.readDouble();
        timestamp = new Date(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SensorTotal> getConsumptions() {
        return consumptions;
    }

    public int getId() {
        return id;
    }

    /**
     * Channel 1 maxima are exposed under gas names, and channel 2 maxima under water names.
     */
    public double getMaxGasDay() {
        return maxValue1Day;
    }

    public double getMaxGasMonth() {
        return maxValue1Month;
    }

    public double getMaxGasYear() {
        return maxValue1Year;
    }

    public double getMaxWaterDay() {
        return maxValue2Day;
    }

    public double getMaxWaterMonth() {
        return maxValue2Month;
    }

    public double getMaxWaterYear() {
        return maxValue2Year;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeTypedList(consumptions);
        dest.writeDouble(maxValue1Day);
        dest.writeDouble(maxValue1Month);
        dest.writeDouble(maxValue1Year);
        dest.writeDouble(maxValue2Day);
        dest.writeDouble(maxValue2Month);
        dest.writeDouble(maxValue2Year);
        // timestamp must be non-null here. getTime() turns it into milliseconds since the epoch,
        // which the constructor wraps in a new Date.
        dest
                .writeLong(timestamp.getTime());
    }
}
