/*
 * Lists the three ways a channel can be connected, each with a numeric code and a string resource
 * for its label. It also supplies a Gson adapter that writes the code to JSON and reads an integer
 * back into a constant.
 */
package be.valretro.mobile.android.model.socket.channelconfiguration;

import be.valretro.mobile.android.R;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum ChannelConfigurationConnectionEnum {

    GRID(0, R.string.channel_configuration_connection_grid),
    OFFGRID(1, R.string.channel_configuration_connection_offgrid),
    SUBMETER(2, R.string.channel_configuration_connection_submeter);

    public final static Serializer SERIALIZER = new Serializer();

    /**
     * Number written to JSON by serialize. Each code equals its constant's position, which
     * deserialize relies on when it indexes values().
     */
    public final int code;

    /**
     * Android string resource id for the label shown to users.
     */
    public final int nameResId;

    ChannelConfigurationConnectionEnum(int code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    public static class Serializer implements JsonSerializer<ChannelConfigurationConnectionEnum>, JsonDeserializer<ChannelConfigurationConnectionEnum> {

        @Override
        public ChannelConfigurationConnectionEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Looks up by position rather than by code, so JSON 1 yields OFFGRID. Any value
            // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return ChannelConfigurationConnectionEnum.values()[json.getAsInt()];
        }

        @Override
        public JsonElement serialize(ChannelConfigurationConnectionEnum ccce, Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(ccce.code);
        }
    }
}
