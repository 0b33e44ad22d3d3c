/*
 * Names the three electrical phases a channel can sit on, each with a numeric code and a label
 * resource. A Gson adapter writes the code and turns an integer back into a constant.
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

public enum ChannelConfigurationPhaseEnum {

    PHASE1(0, R.string.channel_configuration_phase1),
    PHASE2(1, R.string.channel_configuration_phase2),
    PHASE3(2, R.string.channel_configuration_phase3);

    public final static Serializer SERIALIZER = new Serializer();

    /**
     * Value sent in JSON. It equals the constant's position in values(), which is what deserialize
     * reads back through.
     */
    public final int code;

    /**
     * Android string resource id for the phase label.
     */
    public final int nameResId;

    ChannelConfigurationPhaseEnum(int code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    public static class Serializer implements JsonSerializer<ChannelConfigurationPhaseEnum>, JsonDeserializer<ChannelConfigurationPhaseEnum> {

        @Override
        public ChannelConfigurationPhaseEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Position-based lookup: JSON 0 gives PHASE1, and anything outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return ChannelConfigurationPhaseEnum.values()[json.getAsInt()];
        }

        @Override
        public JsonElement serialize(ChannelConfigurationPhaseEnum ccpe, Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(ccpe.code);
        }
    }
}
