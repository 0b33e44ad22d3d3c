/*
 * Names the gas and water channel kinds with their display units, and converts them to and from
 * JSON int codes through a Gson adapter. Codes other than 0 and 1 read as UNKNOWN.
 */
package be.valretro.mobile.android.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum SensorChannelType {
    GAS(0, "m³"),
    WATER(1, "L"),
    UNKNOWN(-1, "?");

    /**
     * Shared adapter instance for registering this enum with a Gson builder.
     */
    public static Serializer SERIALIZER = new Serializer();
    public final String display;
    private final int value;

    SensorChannelType(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public static class Serializer implements JsonSerializer<SensorChannelType>, JsonDeserializer<SensorChannelType> {

        @Override
        public SensorChannelType deserialize(JsonElement json, Type typeOfT,
                                             JsonDeserializationContext context) throws JsonParseException {
            switch (json.getAsInt()) {
                case 0:
                    return GAS;
                case 1:
                    return WATER;
                default:
                    // For example, 7 and -1 both read as UNKNOWN.
                    return UNKNOWN;
            }
        }

        @Override
        public JsonElement serialize(SensorChannelType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the declared code, not the ordinal, so UNKNOWN writes -1 and reads back as
            // UNKNOWN.
            return new JsonPrimitive(src.value);
        }
    }
}
