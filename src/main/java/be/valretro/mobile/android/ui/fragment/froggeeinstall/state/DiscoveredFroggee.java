/*
 * Holds one sensor found over Bluetooth: the platform device plus its serial, optional realtime
 * readings and firmware version, all final. It is built either from a stored KnownFroggee, which
 * carries no realtime readings, or from explicit values. It is a Parcelable, so it can be passed
 * between Android components.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.storage.KnownFroggee;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

/**
 * This class keeps track of Froggee Sensors that have been discovered.
 */
public class DiscoveredFroggee implements Parcelable {
    public final BluetoothDevice device;
    public final String serial;
    public final FroggeeRealtimeValues realtimeValues;
    public final String firmwareVersion;

    /**
     * Copies serial and firmware from the stored record and leaves realtimeValues null, so readers
     * of this object must allow for a missing reading.
     */
    public DiscoveredFroggee(BluetoothDevice device, KnownFroggee froggee) {
        this.device = device;
        this.serial = froggee.serial;
        this.realtimeValues = null;
        this.firmwareVersion = froggee.firmwareVersion;
    }

    public DiscoveredFroggee(BluetoothDevice device, String serial, FroggeeRealtimeValues realtimeValues, String firmwareVersion) {
        this.device = device;
        this.serial = serial;
        this.realtimeValues = realtimeValues;
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field written as null comes
     * back as null.
     */
    protected DiscoveredFroggee(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        serial = in.readString();
        realtimeValues = in.readParcelable(FroggeeRealtimeValues.class.getClassLoader());
        firmwareVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(serial);
        dest.writeParcelable(realtimeValues, 0);
        dest.writeString(firmwareVersion);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<DiscoveredFroggee> CREATOR = new Creator<DiscoveredFroggee>() {
        @Override
        public DiscoveredFroggee createFromParcel(Parcel in) {
            return new DiscoveredFroggee(in);
        }

        @Override
        public DiscoveredFroggee[] newArray(int size) {
            return new DiscoveredFroggee[size];
        }
    };
}
