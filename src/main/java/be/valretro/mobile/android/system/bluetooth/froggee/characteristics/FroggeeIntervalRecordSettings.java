/*
 * Decodes and encodes interval recording settings as little-endian fields: two unsigned ints, then
 * two unsigned bytes.
 */
package be.valretro.mobile.android.system.bluetooth.froggee.characteristics;

import be.valretro.mobile.android.system.bluetooth.LittleEndianInputStream;
import be.valretro.mobile.android.system.bluetooth.LittleEndianOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FroggeeIntervalRecordSettings {
	public int dayPeriod;
	public int startTime;
	public int recordsPerDay;
	public int recordsLeftInDay;

	public FroggeeIntervalRecordSettings(byte[] bytes) {
		try {
			LittleEndianInputStream in = new LittleEndianInputStream(new ByteArrayInputStream(bytes));
			// The read order must match the write order in toBytes, so a decoded record encodes
			// back to the same layout.
			dayPeriod = in.readUInt();
			startTime = in.readUInt();
			recordsPerDay = in.readUByte();
			recordsLeftInDay = in.readUByte();
			in.close();
		} catch (IOException ex) {
			// An IOException becomes an AssertionError, so callers handle no checked exception.
			throw new AssertionError();
		}
	}

	public byte[] toBytes() {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		LittleEndianOutputStream out = new LittleEndianOutputStream(os);
		try {
			// Same field order as the constructor reads.
			out.writeUInt(dayPeriod);
			out.writeUInt(startTime);
			out.writeUByte(recordsPerDay);
			out.writeUByte(recordsLeftInDay);
			out.close();
		} catch (IOException ex) {
			throw new AssertionError();
		}
		return os.toByteArray();
	}
}
