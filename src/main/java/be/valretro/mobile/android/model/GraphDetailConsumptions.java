/*
 * Holds one timestamped graph point with four double series: solar, value, always-on and channel.
 * The Parcelable methods write and read the fields in the same fixed order so instances can travel
 * in a Parcel.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GraphDetailConsumptions implements Parcelable {

    public static final Creator<GraphDetailConsumptions> CREATOR = new Creator<GraphDetailConsumptions>() {

        /** {@inheritDoc} */
        @Override
        public GraphDetailConsumptions createFromParcel(Parcel source) {
            return new GraphDetailConsumptions(source);
        }

        /** {@inheritDoc} */
        @Override
        public GraphDetailConsumptions[] newArray(int size) {
            return new GraphDetailConsumptions[size];
        }
    };

    private double alwaysOn;
    private double channel;
    private double solar;
    private Date timestamp;
    private double value;

    /**
     * Leaves timestamp null; writeToParcel dereferences it, so the timestamp must be set before
     * parceling.
     */
    public GraphDetailConsumptions() {

    }

    /** Private constructor for unparcelling. */
    private GraphDetailConsumptions(final Parcel in) {
        // Reads must follow the exact order of writeToParcel; swapping two doubles would silently
        // swap their series.
        solar = in.readDouble();
        value = in.readDouble();
        alwaysOn = in.readDouble();
        channel = in.readDouble();
        // The timestamp is carried as epoch milliseconds and rebuilt as a new Date.
        timestamp = new Date(in.readLong());
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Gets the always on. */
    public double getAlwaysOn() {
        return alwaysOn;
    }

    public double getChannel() {
        return channel;
    }

    /** Gets the solar. */
    public double getSolar() {
        return solar;
    }

    /** Gets the timestamp. */
    public Date getTimestamp() {
        return timestamp;
    }

    /** Gets the value. */
    public double getValue() {
        return value;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(solar);
        dest.writeDouble(value);
        dest.writeDouble(alwaysOn);
        dest.writeDouble(channel);
        // A null timestamp throws NullPointerException here.
        dest.writeLong(timestamp.getTime());
    }
}
