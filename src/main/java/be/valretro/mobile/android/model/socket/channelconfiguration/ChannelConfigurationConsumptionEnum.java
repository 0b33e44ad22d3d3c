/*
 * Names a channel's role as consumption, production or unused, giving each constant a numeric code
 * and a label resource. A Gson adapter converts between these constants and JSON integers.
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

public enum ChannelConfigurationConsumptionEnum {

    CONSUMPTION(0, R.string.channel_configuration_consumption_consumption),
    PRODUCTION(1, R.string.channel_configuration_consumption_production),
    UNUSED(2, R.string.channel_configuration_consumption_unused);

    public final static Serializer SERIALIZER = new Serializer();

    /**
     * Integer written to JSON. Because each code matches its constant's position, serialize and
     * deserialize reverse each other.
     */
    public final int code;

    /**
     * Android string resource id for the displayed label.
     */
    public final int nameResId;

    ChannelConfigurationConsumptionEnum(int code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    public static class Serializer implements JsonSerializer<ChannelConfigurationConsumptionEnum>, JsonDeserializer<ChannelConfigurationConsumptionEnum> {

        @Override
        public ChannelConfigurationConsumptionEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Indexes values() by the JSON integer, so 2 gives UNUSED. A number outside 0 to 2
            // throws ArrayIndexOutOfBoundsException.
            return ChannelConfigurationConsumptionEnum.values()[json.getAsInt()];
        }

        @Override
        public JsonElement serialize(ChannelConfigurationConsumptionEnum ccce, Type type, JsonSerializationContext jsonSerializationContext) {
            // Writes the code field, not the ordinal; the two agree only while codes follow
            // declaration order.
            return new JsonPrimitive(ccce.code);
        }
    }
}
