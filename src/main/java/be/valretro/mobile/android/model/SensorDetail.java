/*
 * One timed sensor sample with humidity, battery, temperature and three values, passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle fields
 * in the same order: six doubles, then the long time.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SensorDetail implements Parcelable {
    public static final Parcelable.Creator<SensorDetail> CREATOR = new Parcelable.Creator<SensorDetail>() {
        public SensorDetail createFromParcel(Parcel in) {
            return new SensorDetail(in);
        }

        public SensorDetail[] newArray(int size) {
            return new SensorDetail[size];
        }
    };
    private double hum;
    private double bat;
    private double tmp;
    private double val1;
    private double val2;
    private double val3;
    private long time;

    public SensorDetail() {
    }

    protected SensorDetail(Parcel in) {
        hum = in.readDouble();
        bat = in.readDouble();
        tmp = in.readDouble();
        val1 = in.readDouble();
        val2 = in.readDouble();
        val3 = in.readDouble();
        time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getBattery() {
        return bat;
    }

    /**
     * Builds a new Date on each call, treating time as milliseconds since the epoch.
     */
    public Date getDate() {
        return new Date(time);
    }

    /**
     * val1 is exposed as gas and val2 as water. val3 has no getter but is still parceled.
     */
    public double getGas() { return val1; }

    public double getHumidity() {
        return hum;
    }

    public double getTemperature() {
        return tmp;
    }

    public long getTimestamp() {
        return time;
    }

    public double getWater() { return val2; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(hum);
        dest.writeDouble(bat);
        dest.writeDouble(tmp);
        dest.writeDouble(val1);
        dest.writeDouble(val2);
        dest.writeDouble(val3);
        dest.writeLong(time);
    }
}
