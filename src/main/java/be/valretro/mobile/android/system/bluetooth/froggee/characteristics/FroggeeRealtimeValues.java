/*
 * Decodes a realtime reading of temperature, humidity and battery level from little-endian bytes,
 * and carries it across Parcel boundaries.
 */
package be.valretro.mobile.android.system.bluetooth.froggee.characteristics;

import android.os.Parcel;
import android.os.Parcelable;

import be.valretro.mobile.android.system.bluetooth.LittleEndianInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class FroggeeRealtimeValues implements Parcelable {
	public final double temperature;
	public final int humidity;
	public final int batteryLevel;

	public FroggeeRealtimeValues(byte[] bytes) {
		try {
			LittleEndianInputStream in = new LittleEndianInputStream(new ByteArrayInputStream(bytes));
			// Temperature arrives as a signed short in tenths: a raw 215 gives 21.5, and a raw -35
			// gives -3.5.
			temperature = (double)in.readShort() * 0.1;
			humidity = in.readUByte();
			batteryLevel = in.readUByte();
			in.close();
		} catch (IOException ex) {
			// A read failure surfaces as an unchecked RuntimeException that wraps the cause.
			throw new RuntimeException(ex);
		}
	}

	private FroggeeRealtimeValues(Parcel source) {
		// Must read in the same order as writeToParcel: the double, then the two ints.
		temperature = source.readDouble();
		humidity = source.readInt();
		batteryLevel = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(temperature);
		dest.writeInt(humidity);
		dest.writeInt(batteryLevel);
	}

	/**
	 * Required by Parcelable so the platform can rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<FroggeeRealtimeValues> CREATOR = new Parcelable.Creator<FroggeeRealtimeValues>() {
		@Override
		public FroggeeRealtimeValues createFromParcel(Parcel source) {
			return new FroggeeRealtimeValues(source);
		}

		@Override
		public FroggeeRealtimeValues[] newArray(int size) {
			return new FroggeeRealtimeValues[size];
		}
	};
}
