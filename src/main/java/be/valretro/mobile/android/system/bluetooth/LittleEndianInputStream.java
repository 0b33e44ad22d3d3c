package be.valretro.mobile.android.system.bluetooth;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The lowest byte is read first. close also closes the wrapped stream.
 */
public class LittleEndianInputStream implements Closeable {
	private final InputStream input;
	public LittleEndianInputStream(InputStream input) {
		this.input = input;
	}

	@Override
	public void close() throws IOException {
		input.close();
	}

	public int readUByte() throws IOException {
		int v = input.read();
		if (v < 0) throw new EOFException();
		return v;
	}

	public int readByte() throws IOException {
		return (byte) readUByte();
	}

	public int readShort() throws IOException {
		return (short) (readUByte() | readUByte() << 8);
	}

	/**
	 * 78 56 34 12 is read as 0x12345678.
	 */
	public int readUInt() throws IOException {
		return readUByte() | readUByte() << 8 | readUByte() << 16 | readUByte() << 24;
	}
}
