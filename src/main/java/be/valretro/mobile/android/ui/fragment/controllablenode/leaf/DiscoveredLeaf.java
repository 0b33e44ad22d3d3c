/*
 * Carries a Bluetooth device found while scanning, the serial number and firmware version it
 * reported, and a mutable flag for whether it is already installed. It is Parcelable so it can
 * travel in fragment arguments, with a fixed parcel layout: device, serial, firmware version, then
 * the flag as one byte.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.storage.KnownLeaf;

public class DiscoveredLeaf implements Parcelable {
    public final BluetoothDevice device;
    public final String serial;
	public final String firmwareVersion;
    /**
     * Starts false in both public constructors. Only setAlreadyInstalled or unparcelling change
     * it.
     */
    private boolean alreadyInstalled;

    /**
     * Takes serial and firmware version from a stored KnownLeaf, pairing a saved record with the
     * device seen now.
     */
    public DiscoveredLeaf(BluetoothDevice device, KnownLeaf knownLeaf) {
        this.device = device;
        serial = knownLeaf.serial;
		firmwareVersion = knownLeaf.firmwareVersion;
    }

    public DiscoveredLeaf(BluetoothDevice device, String serial, String firmwareVersion) {
        this.device = device;
        this.serial = serial;
		this.firmwareVersion = firmwareVersion;
    }
	
	public boolean isAlreadyInstalled() {
        return alreadyInstalled;
    }

    public void setAlreadyInstalled(boolean alreadyInstalled) {
        this.alreadyInstalled = alreadyInstalled;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other assigns values to the wrong fields.
     */
    protected DiscoveredLeaf(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        serial = in.readString();
		firmwareVersion = in.readString();
		alreadyInstalled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(serial);
		dest.writeString(firmwareVersion);
		// Stores 1 or 0, and any non-zero byte reads back as true.
		dest.writeByte((byte) (alreadyInstalled ? 1 : 0));
    }

    /**
     * The parcel framework finds this by its name, so the IDE sees it as unused.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DiscoveredLeaf> CREATOR = new Parcelable.Creator<DiscoveredLeaf>() {
        @Override
        public DiscoveredLeaf createFromParcel(Parcel in) {
            return new DiscoveredLeaf(in);
        }

        @Override
        public DiscoveredLeaf[] newArray(int size) {
            return new DiscoveredLeaf[size];
        }
    };
}
