/*
 * Parcelable pairing of a sensor id with its array of SensorUsageChannel records, with lookups of
 * a channel by its integer total type. The parcel carries the id first and then the typed array,
 * and the Parcel constructor reads them back in that order.
 */
package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorUsageSensor implements Parcelable {

    public static final Parcelable.Creator<SensorUsageSensor> CREATOR = new Parcelable.Creator<SensorUsageSensor>() {
        public SensorUsageSensor createFromParcel(Parcel in) {
            return new SensorUsageSensor(in);
        }

        public SensorUsageSensor[] newArray(int size) {
            return new SensorUsageSensor[size];
        }
    };
    private SensorUsageChannel[] channels;
    private int sensorId;

    private SensorUsageSensor(Parcel in) {
        sensorId = in.readInt();
        channels = in.createTypedArray(SensorUsageChannel.CREATOR);
    }

    public SensorUsageSensor(int sensorId, SensorUsageChannel[] channels) {
        this.sensorId = sensorId;
        this.channels = channels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Linear scan that returns the first channel whose getTotalType() equals totalType, or null
     * when none does. With duplicate types the earliest array entry wins: types [1, 2, 1] and
     * totalType 1 return the channel at index 0.
     */
    public SensorUsageChannel getChannel(int totalType) {
        for (SensorUsageChannel channel : channels) {
            if (channel.getTotalType() == totalType) {
                return channel;
            }
        }
        return null;
    }

    public SensorUsageChannel[] getChannels() {
        return channels;
    }

    public int getSensorId() {
        return sensorId;
    }

    public boolean hasChannel(int totalType) {
        for (SensorUsageChannel channel : channels) {
            if (channel.getTotalType() == totalType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sensorId);
        dest.writeTypedArray(channels, flags);
    }
}
