package be.valretro.mobile.android.model;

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
 * Period of one graph bar or total. value is the code used in JSON and in the type query, the same
 * period codes as EstimationMode; title is the label of the period.
 */
public enum ConsumptionType {
    DAY(1, R.string.estimation_day),
    MONTH(3, R.string.estimation_month),
    YEAR(4, R.string.estimation_year);

    public static final Serializer SERIALIZER = new Serializer();
    public final int value;
    public final int title;

    ConsumptionType(int value, int title) {
        this.value = value;
        this.title = title;
    }

    public ConsumptionType getNext() {
        return values()[(ordinal() + 1) % values().length];
    }

    public static class Serializer implements JsonSerializer<ConsumptionType>, JsonDeserializer<ConsumptionType> {

        @Override
        public ConsumptionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            int value = json.getAsInt();
            for (ConsumptionType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(ConsumptionType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.value);
        }
    }
}
