/*
 * JSON envelope of message type, timestamp and a typed content object. toJson serialises the whole
 * object with the shared Gson from ValretroApiAdapter. fromJson reads the type and timestamp
 * first, then uses the type to choose the class that the "content" object is parsed into. Unknown
 * types keep a null content. Any parse failure yields null rather than an exception.
 */
package be.valretro.mobile.android.model.socket;

import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.socket.messages.ApplianceLearnMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceMessage;
import be.valretro.mobile.android.model.socket.messages.InstallationResultMessage;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;
import be.valretro.mobile.android.model.socket.messages.StartTrackingMessage;
import be.valretro.mobile.android.model.socket.messages.StopTrackingMessage;
import be.valretro.mobile.android.util.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GenericMessage {

    /**
     * These type codes are the values the fromJson switch matches on the "messageType" JSON field.
     */
    public final static int START_TRACKING_E_METER = 0x0101;
    public final static int STOP_TRACKING_E_METER = 0x0102;
    public final static int APPLIANCES_FROM_E_METER = 0x0201;
    public final static int TYPE_REALTIME = 0x0203;
    public final static int INSTALL = 0x0204;
    public final static int APPLIANCE_LEARN_UPDATE_STATE = 0x0306;

    private static final Gson GSON = ValretroApiAdapter.createGson();

    private int messageType;
    private long timestamp;

    private MessageContent content;

    public GenericMessage(int messageType, long timestamp) {
        this.messageType = messageType;
        this.timestamp = timestamp;
    }

    public MessageContent getContent() {
        return content;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    public static GenericMessage fromJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonObject object = parser.parse(json).getAsJsonObject();

            // A missing "messageType" or "timestamp" key throws NullPointerException here, which
            // the catch below turns into a null result.
            int messageType = object.get("messageType").getAsInt();
            long timestamp = object.get("timestamp").getAsLong();
            GenericMessage genericMessage = new GenericMessage(messageType, timestamp);

            // Example: "messageType" 515 equals 0x0203 (TYPE_REALTIME), so the content is parsed
            // as RealtimeMessage.
            switch (messageType) {
                case START_TRACKING_E_METER:
                    genericMessage.setContent(GSON.fromJson(object.get("content").getAsJsonObject(), StartTrackingMessage.class));
                    break;
                case STOP_TRACKING_E_METER:
                    genericMessage.setContent(GSON.fromJson(object.get("content").getAsJsonObject(), StopTrackingMessage.class));
                    break;
                case APPLIANCES_FROM_E_METER:
                    genericMessage.setContent(GSON.fromJson(object.get("content").getAsJsonObject(), ApplianceMessage.class));
                    break;
                case TYPE_REALTIME:
                    genericMessage.setContent(GSON.fromJson(object.get("content").getAsJsonObject(), RealtimeMessage.class));
                    break;
                case INSTALL:
                    genericMessage.setContent(GSON.fromJson(object.get("content").getAsJsonObject(), InstallationResultMessage.class));
                    break;
                case APPLIANCE_LEARN_UPDATE_STATE:
                    genericMessage.setContent(GSON.fromJson(object.get("content").getAsJsonObject(), ApplianceLearnMessage.class));
                    break;
                // Unrecognised types still return an envelope, with getContent() returning null.
                default:
                    break;
            }

            return genericMessage;
        } catch (Exception e) {
            Logger.e(GenericMessage.class, "Could not deserialize message", e);
            return null;
        }
    }
}
