/*
 * Binary frame whose payload is the UTF-8 JSON of a GenericMessage. The first create method builds
 * an outgoing frame with a random UUID id and the current time. The second wraps a received
 * buffer. getGenericMessage decodes the payload on first use and caches the result.
 */
package be.valretro.mobile.android.model.socket;

import be.valretro.mobile.android.util.Logger;

import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.UUID;

public final class GenericValretroMessage extends AbstractMessage {

    public static final int GENERIC_VALRETRO_MESSAGE_TYPE = 2;

    /**
     * A separate default Gson instance, not the one GenericMessage obtains from
     * ValretroApiAdapter. It is used only to encode outgoing payloads.
     */
    public static final Gson GSON = new Gson();

    private GenericMessage genericMessage;

    private GenericValretroMessage(String messageId, String from, String destination, long timestamp, int messageType, GenericMessage payload) {
        super(messageId, from, destination, timestamp, messageType, toByteArray(payload));
    }

    private GenericValretroMessage(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }

    public static GenericValretroMessage create(String from, String destination, GenericMessage payload) {
        // Every outgoing message gets a fresh random id and the current epoch-millisecond time,
        // with type 2.
        return new GenericValretroMessage(UUID.randomUUID().toString(), from, destination, new Date().getTime(), GENERIC_VALRETRO_MESSAGE_TYPE, payload);
    }

    public static GenericValretroMessage create(ByteBuffer byteBuffer) {
        return new GenericValretroMessage(byteBuffer);
    }

    private static byte[] toByteArray(GenericMessage payload) {
        if (payload == null) {
            throw new IllegalArgumentException("Payload can not be null");
        }
        return GSON.toJson(payload).getBytes(UTF_8);
    }

    public GenericMessage getGenericMessage() {
        // Only a successful parse is cached. A null result from the checks below is recomputed on
        // every call.
        if (genericMessage == null) {

            // no 'real' Genericmessage allow one char to encode the type.
            if (getPayload()[0] < 10) return null;

            String msg = new String(getPayload(), UTF_8);
            Logger.d(this, "Valretro Message " + msg);

            // Returns null if the JSON cannot be parsed, because fromJson logs the error and
            // returns null.
            genericMessage = GenericMessage.fromJson(msg);
        }
        return genericMessage;
    }
}
