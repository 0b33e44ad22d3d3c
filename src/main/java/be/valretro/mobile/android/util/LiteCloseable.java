package be.valretro.mobile.android.util;

import java.io.Closeable;

/**
 * Version of {@link java.io.Closeable} whose {@link #close()} method doesn't throw any checked exceptions.
 */
public interface LiteCloseable extends Closeable {

    /**
     * Closes this stream and releases any system resources associated with it. If the stream is already closed then invoking this method has no effect.
     */
    @Override
    void close();

}
