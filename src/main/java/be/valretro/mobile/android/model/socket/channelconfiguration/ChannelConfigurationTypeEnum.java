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

/**
 * Current transformer (clamp) type of a channel. code is the JSON value and nameResId is the label.
 */
public enum ChannelConfigurationTypeEnum {

    SMALL(0, R.string.channel_configuration_cttype_small),
    LARGE(1, R.string.channel_configuration_cttype_large);

    public final static Serializer SERIALIZER = new Serializer();

    public final int code;

    public final int nameResId;

    ChannelConfigurationTypeEnum(int code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    public static ChannelConfigurationTypeEnum[] getChannelConfigurationTypes() {
        return values();
    }

    public static class Serializer implements JsonSerializer<ChannelConfigurationTypeEnum>, JsonDeserializer<ChannelConfigurationTypeEnum> {

        @Override
        public ChannelConfigurationTypeEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return ChannelConfigurationTypeEnum.values()[json.getAsInt()];
        }

        @Override
        public JsonElement serialize(ChannelConfigurationTypeEnum ccte, Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(ccte.code);
        }
    }
}
