/*
 * Decodes an RF response: a success flag followed by a signal strength value.
 */
package be.valretro.mobile.android.system.bluetooth.froggee.characteristics;

import be.valretro.mobile.android.system.bluetooth.LittleEndianInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class FroggeeRFResponse {
	public final boolean success;
	public final int rssi;

	public FroggeeRFResponse(byte[] bytes) {
		try {
			LittleEndianInputStream in = new LittleEndianInputStream(new ByteArrayInputStream(bytes));
			// Any nonzero first byte counts as success; the RSSI is then read with readByte,
			// unlike the unsigned flag.
			success = in.readUByte() > 0;
			rssi = in.readByte();
			in.close();
		} catch (IOException ex) {
			throw new AssertionError();
		}
	}
}
