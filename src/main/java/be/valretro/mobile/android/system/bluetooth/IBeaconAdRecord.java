/*
 * Builds an iBeacon's identifier and numbers from an advertisement record's data. Bytes 4 to 19
 * become an uppercase hex UUID string split 8-4-4-4-12. Bytes 20-21 and 22-23 are read high byte
 * first as major and minor.
 */
package be.valretro.mobile.android.system.bluetooth;

public class IBeaconAdRecord {
	public final String uuid;
	public final int major;
	public final int minor;

	public IBeaconAdRecord(byte[] data) {
		// create a parsable uuid string
		byte[] uuidBytes = new byte[0x10];
		System.arraycopy(data, 4, uuidBytes, 0, 0x10);
		String asHex = bytesToHex(uuidBytes);
		uuid = asHex.substring(0, 8) + '-' +
			asHex.substring(8, 12) + '-' +
			asHex.substring(12, 16) + '-' +
			asHex.substring(16, 20) + '-' +
			asHex.substring(20, 32);

		// Bytes 0x01, 0x02 give 1 * 256 + 2 = 258.
		major = (data[20] & 0xFF) * 256 + (data[21] & 0xFF);
		minor = (data[22] & 0xFF) * 256 + (data[23] & 0xFF);
	}

	final static char[] hexArray = "0123456789ABCDEF".toCharArray();

	private static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int i = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[i >>> 4];
			hexChars[j * 2 + 1] = hexArray[i & 0x0F];
		}
		return new String(hexChars);
	}
}
