package be.valretro.mobile.android.model.socket;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the remaining bytes of a buffer as a stream, moving the buffer's position.
 */
public class ByteBufferDataInputStream extends InputStream {

    private final ByteBuffer buffer;

    public ByteBufferDataInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        length = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, length);
        return length;
    }
}
