/*
 * Writes unsigned values to a wrapped stream, least significant byte first; close also closes the
 * wrapped stream.
 */
package be.valretro.mobile.android.system.bluetooth;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public class LittleEndianOutputStream implements Closeable {
	private final OutputStream output;
	public LittleEndianOutputStream(OutputStream output) {
		this.output = output;
	}

	@Override
	public void close() throws IOException {
		output.close();
	}

	public void writeUByte(int v) throws IOException {
		output.write(v & 0xFF);
	}

	/**
	 * For example, 0x12345678 is written as 78 56 34 12.
	 */
	public void writeUInt(int v) throws IOException {
		output.write(v & 0xFF);
		output.write((v >> 8) & 0xFF);
		output.write((v >> 16) & 0xFF);
		output.write((v >> 24) & 0xFF);
	}
}
