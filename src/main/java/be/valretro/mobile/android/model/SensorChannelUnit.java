/*
 * Lists the volume and energy units a channel can use, each with a string resource for its name
 * and a short symbol. Each unit maps to an int id equal to its ordinal. forId and the Gson
 * Serializer both depend on declaration order, so reordering or inserting constants changes which
 * stored id means which unit.
 */
package be.valretro.mobile.android.model;

import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum SensorChannelUnit {
    CUBIC_METER(R.string.gwm_gen_Cubic_Meter, "m³"),
    LITER(R.string.gwm_gen_Liter, "L"),
    CUBIC_FOOT(R.string.gwm_gen_Cubic_Foot, "ft³"),
    GALLON(R.string.gwm_gen_Gallon, "gal"),
    KILOWATT_HOUR(R.string.gwm_gen_Kilowatt_Hour, "kWh");

    public static Serializer SERIALIZER = new Serializer();

    /**
     * text holds a string resource id, and unit holds the symbol shown beside a value.
     */
    public final int text;
    public final String unit;

    SensorChannelUnit(@StringRes int text, String unit) {
        this.text = text;
        this.unit = unit;
    }

    public static SensorChannelUnit forId(int id) {
        // Negative ids give null, while ids of 5 or more throw ArrayIndexOutOfBoundsException from
        // values().
        if(id < 0) {
            return null;
        }
        return values()[id];
    }

    public static class Serializer implements JsonSerializer<SensorChannelUnit>, JsonDeserializer<SensorChannelUnit> {

        @Override
        public SensorChannelUnit deserialize(JsonElement json, Type typeOfT,
                                             JsonDeserializationContext context) throws JsonParseException {
            // Cases 0 to 4 follow declaration order, so they match what serialize writes. Any
            // other int returns null.
            switch(json.getAsInt()) {
                case 0:
                    return CUBIC_METER;
                case 1:
                    return LITER;
                case 2:
                    return CUBIC_FOOT;
                case 3:
                    return GALLON;
                case 4:
                    return KILOWATT_HOUR;
            }
            return null;
        }

        @Override
        public JsonElement serialize(SensorChannelUnit src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.ordinal());
        }
    }
}
