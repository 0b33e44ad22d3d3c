/*
 * Each role carries, in the field name, a string resource id for its label. The nested Serializer
 * writes a role as its constant name and reads it back the same way, so READ_ALL travels as
 * "READ_ALL".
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

public enum SharedUserRole {
    ADMIN(R.string.share_admin),
    READ_USAGE(R.string.share_read_usage),
    SOLAR(R.string.share_solar_only),
    READ_ALL(R.string.share_read_only);

    /**
     * This int holds a resource id, not the constant's text; the serializer uses the enum's name()
     * method, which this field does not affect.
     */
    public final int name;
    public static final Serializer SERIALIZER = new Serializer();

    private SharedUserRole(final int name) {
        this.name = name;
    }

    public static class Serializer implements JsonSerializer<SharedUserRole>, JsonDeserializer<SharedUserRole> {
        @Override
        public JsonElement serialize(SharedUserRole src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.name());
        }

        @Override
        public SharedUserRole deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // valueOf matches case-sensitively and throws IllegalArgumentException for any text
            // that is not exactly a constant name.
            return valueOf(json.getAsString());
        }
    }
}
