/*
 * Splits a raw advertisement into length-type-data records once, at construction, and answers
 * every query by scanning that list. getIBeaconData returns the first record that passes the
 * iBeacon shape check. isFroggee and isLeaf report whether any record of type 0x03 has data
 * exactly equal to their fixed two-byte value.
 */
package be.valretro.mobile.android.system.bluetooth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BLEScanRecord {
	private static final byte[] FROGGEE_SERVICE = {0x23, 0x15};
	private static final byte[] LEAF_SERVICE = {0x20, 0x16};

	public static class AdRecord {
		private final int type;
		private final byte[] data;

		public AdRecord(int type, byte[] data) {
			this.type = type;
			this.data = data;
		}

		public static List<AdRecord> parseScanRecord(byte[] scanRecord) {
			List<AdRecord> records = new ArrayList<>();

			int pos = 0;
			while (pos < scanRecord.length) {
				// Each record starts with a length byte that counts the type byte plus the data:
				// bytes 03 03 AA BB give len 3, type 3, data {AA, BB}, and pos moves to 4.
				int len = scanRecord[pos++] & 0xFF;
				if (len == 0) break;
				// A truncated record ends parsing, so copyOfRange never reads past the array; a
				// zero length or zero type also ends it, dropping the bytes after it.
				if (len > scanRecord.length - pos) break;

				// The type keeps the sign of the byte, so types above 0x7F come out negative.
				int type = scanRecord[pos];
				if (type == 0) break;

				byte[] data = Arrays.copyOfRange(scanRecord, pos + 1, pos + len);
				records.add(new AdRecord(type, data));
				pos += len;
			}

			return records;
		}

		public IBeaconAdRecord parseAsIBeacon() {
			// Returns null unless the data has this exact length and prefix bytes.
			if (data.length == 0x19 && data[2] == 0x2 && data[3] == 0x15)
				return new IBeaconAdRecord(data);
			return null;
		}
	}

	private final List<AdRecord> records;

	public BLEScanRecord(byte[] scanRecord) {
		records = AdRecord.parseScanRecord(scanRecord);
	}

	public IBeaconAdRecord getIBeaconData() {
		for (AdRecord record : records) {
			IBeaconAdRecord ibc = record.parseAsIBeacon();
			if (ibc != null) return ibc;
		}
		return null;
	}

	public boolean isFroggee() {
		for (AdRecord record : records) {
			if (record.type == 0x03 && Arrays.equals(record.data, FROGGEE_SERVICE))
				return true;
		}
		return false;
	}

	public boolean isLeaf() {
		for (AdRecord record : records) {
			if (record.type == 0x03 && Arrays.equals(record.data, LEAF_SERVICE))
				return true;
		}
		return false;
	}
}
