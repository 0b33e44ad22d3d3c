/*
 * Binary socket message frame, built either from fields for sending or from a received ByteBuffer.
 * The frame is a 19-byte header: version, flags, the three string lengths, payload length, type
 * and timestamp. It is followed by the sender, destination and message-id bytes and then the
 * payload. The payload is read lazily from a stream by getPayload. toByteBuffer builds the frame
 * once, caches it and rewinds it on every call.
 */
package be.valretro.mobile.android.model.socket;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class AbstractMessage {

    static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Header size: five single bytes, plus 2 for the short type, 4 for the int payload length and
     * 8 for the long timestamp, giving 19. The terms are listed in a different order from the
     * write order, but the total is the same.
     */
    private static final byte OFFSET_FROM = 1 + 1 + 1 + 1 + 1 + 2 + 4 + 8;
    private final byte version;
    private final int messageType;
    private final byte lengthFrom;
    private final byte lengthDestination;
    private final byte lengthMessageId;
    private final int lengthPayload;
    private final Long timestamp;

    private byte flags;

    private byte[] fromAsBytes;
    private byte[] destinationAsBytes;
    private byte[] messageIdAsBytes;

    private byte[] payload;

    private final InputStream payloadStream;

    private ByteBuffer byteBuffer;

    protected AbstractMessage(String messageId,
                              String from,
                              String destination,
                              long timestamp,
                              int messageType,
                              byte[] payload) {
        if (payload == null) {
            throw new IllegalArgumentException("Payload can not be null");
        }

        // Messages built locally always carry version -1. Flags keep their default of 0.
        this.version = -1;
        this.messageType = messageType;
        this.timestamp = timestamp;

        this.fromAsBytes = (from != null) ? from.getBytes(UTF_8) : new byte[0];
        // The length is kept in a signed byte, so each string must encode to at most 127 UTF-8
        // bytes.
        this.lengthFrom = (byte) fromAsBytes.length;
        this.destinationAsBytes = (destination != null) ? destination.getBytes(UTF_8) : new byte[0];
        this.lengthDestination = (byte) destinationAsBytes.length;
        // Unlike from and destination, messageId has no null fallback and must be non-null.
        this.messageIdAsBytes = messageId.getBytes(UTF_8);
        this.lengthMessageId = (byte) messageIdAsBytes.length;
        this.lengthPayload = payload.length;
        // The array is wrapped in a stream instead of being kept. getPayload later reads it back
        // into the payload field.
        this.payloadStream = new ByteArrayInputStream(payload);
    }

    protected AbstractMessage(ByteBuffer byteBuffer) {
        ((Buffer) byteBuffer).rewind();
        this.version = byteBuffer.get();
        this.flags = byteBuffer.get();
        this.lengthFrom = byteBuffer.get();
        this.lengthDestination = byteBuffer.get();
        this.lengthMessageId = byteBuffer.get();
        this.lengthPayload = byteBuffer.getInt();
        this.messageType = (int) byteBuffer.getShort();
        this.timestamp = byteBuffer.getLong();
        this.fromAsBytes = new byte[lengthFrom];
        byteBuffer.get(fromAsBytes);
        this.destinationAsBytes = new byte[lengthDestination];
        byteBuffer.get(destinationAsBytes);
        this.messageIdAsBytes = new byte[lengthMessageId];
        byteBuffer.get(messageIdAsBytes);
        // slice() covers only the bytes after the header and strings, so the stream sees just the
        // payload.
        this.payloadStream = new ByteBufferDataInputStream(byteBuffer.slice());
    }

    public String getDestination() {
        // A zero length maps to null, so an empty string round-trips as null.
        if (lengthDestination > 0) {
            return new String(destinationAsBytes, UTF_8);
        }
        return null;
    }

    public String getFrom() {
        if (lengthFrom > 0) {
            return new String(fromAsBytes, UTF_8);
        }
        return null;
    }

    public String getMessageId() {
        if (lengthMessageId > 0) {
            return new String(messageIdAsBytes, UTF_8);
        }
        return null;
    }

    public int getMessageType() {
        return messageType;
    }

    public byte[] getPayload() {
        // Reads the stream only once and caches the array. Later calls return that same array, and
        // callers share it.
        if (payload == null) {
            payload = new byte[lengthPayload];
            if (lengthPayload > 0) {
                try {
                    // A single read must deliver every byte. A short read or an IOException
                    // becomes IllegalStateException.
                    if (payloadStream.read(payload, 0, lengthPayload) != lengthPayload) {
                        throw new IllegalStateException("Invalid payload stream");
                    }
                } catch (IOException ioe) {
                    throw new IllegalStateException("Invalid payload stream", ioe);
                }
            }
        }
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ByteBuffer toByteBuffer() {
        // Size example: from "a" (1 byte), destination "bb" (2 bytes), a 36-character UUID id and
        // a 10-byte payload give 19+1+2+36+10 = 68 bytes.
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(OFFSET_FROM
                    + lengthFrom
                    + lengthDestination
                    + lengthMessageId
                    + lengthPayload);
            byteBuffer.put(version);
            byteBuffer.put(flags);
            byteBuffer.put(lengthFrom);
            byteBuffer.put(lengthDestination);
            byteBuffer.put(lengthMessageId);
            byteBuffer.putInt(lengthPayload);
            byteBuffer.putShort((short) messageType);
            byteBuffer.putLong(timestamp);
            byteBuffer.put(fromAsBytes);
            byteBuffer.put(destinationAsBytes);
            byteBuffer.put(messageIdAsBytes);
            // Drains the payload stream if getPayload has not run yet, so the cached frame and
            // payload stay consistent.
            byteBuffer.put(getPayload());
        }
        ((Buffer) byteBuffer).rewind();
        return byteBuffer;
    }
}
