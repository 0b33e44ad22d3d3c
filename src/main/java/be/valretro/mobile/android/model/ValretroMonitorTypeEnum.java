/*
 * Lists the monitor models, each with a numeric code, a name string resource and two drawables.
 * The nested Serializer writes the code and reads it back by indexing values(), which works only
 * while every code equals its declaration position, as 0 to 3 do now.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public enum ValretroMonitorTypeEnum {
    VALRETRO_ENERGY(0, R.string.valretro_energy, R.drawable.icn_menu_valretro, R.drawable.icn_list_valretro_energy),
    VALRETRO_PLUS(1, R.string.valretro_plus, R.drawable.icn_smappeepro, R.drawable.icn_list_smappeepro),
    VALRETRO_PRO(2, R.string.valretro_pro, R.drawable.icn_smappeepro, R.drawable.icn_list_smappeepro),
    VALRETRO_FROGGEE(3, R.string.valretro_froggee, -1, -1);

    public static final Serializer SERIALIZER = new Serializer();
    public final int code;
    public final int nameResId;
    public final int drawableResId;
    public final int iconDrawableResId;

    ValretroMonitorTypeEnum(final int code, final int nameResId, final int drawableResId, final int iconDrawableResId) {
        this.code = code;
        this.nameResId = nameResId;
        this.drawableResId = drawableResId;
        this.iconDrawableResId = iconDrawableResId;
    }

    public static class Serializer implements JsonSerializer<ValretroMonitorTypeEnum>, JsonDeserializer<ValretroMonitorTypeEnum> {
        @Override
        public JsonElement serialize(final ValretroMonitorTypeEnum smte, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {
            // Writes the code, not the constant name; VALRETRO_PLUS becomes 1.
            return new JsonPrimitive(smte.code);
        }

        @Override
        public ValretroMonitorTypeEnum deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // The number is used as an array index: 2 gives VALRETRO_PRO, and any number outside 0
            // to 3 throws ArrayIndexOutOfBoundsException. Reordering constants or giving one a
            // code that differs from its position breaks the round trip.
            return ValretroMonitorTypeEnum.values()[json.getAsInt()];
        }
    }
}
