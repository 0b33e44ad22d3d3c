/*
 * Lists the node kinds, each with an integer wire code, a name string resource and an icon
 * drawable resource. LEAF is the only kind with its own icon; the rest share the plug icon. The
 * nested Serializer makes Gson read and write a type as its integer code, using the same linear
 * lookup as getControllableNodeTypeByValue.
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

import java.lang.reflect.Type;

public enum ControllableNodeType {
    // @formatter:off
    UNDEFINED(-1, R.string.plug_type_undefined, R.drawable.icn_plug), 
    CHACON(0, R.string.plug_type_chacon, R.drawable.icn_plug), 
    ELRO(1, R.string.plug_type_elro, R.drawable.icn_plug), 
    ADVANCED(2, R.string.plug_type_advanced, R.drawable.icn_plug), 
    LEAF(3, R.string.plug_type_leaf, R.drawable.icn_leafplug);
    // @formatter:on

    public static class Serializer implements JsonSerializer<ControllableNodeType>, JsonDeserializer<ControllableNodeType> {

        /** {@inheritDoc} */
        @Override
        public ControllableNodeType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // An unknown code yields null, not an exception. ControllableNode.writeToParcel writes
            // a null type as UNDEFINED.
            return getControllableNodeTypeByValue(json.getAsInt());
        }

        /** {@inheritDoc} */
        @Override
        public JsonElement serialize(final ControllableNodeType src, final Type typeOfSrc, final JsonSerializationContext context) {
            // Writes the code (ELRO becomes 1), matching what deserialize expects.
            return new JsonPrimitive(src.code);
        }
    }

    public static final Serializer SERIALIZER = new Serializer();

    public static ControllableNodeType getControllableNodeTypeByValue(final int value) {
        // Codes are distinct, so the first match is the only one: 3 gives LEAF.
        for (ControllableNodeType controllableNodeType : ControllableNodeType.values()) {
            if (controllableNodeType.getCode() == value) {
                return controllableNodeType;
            }
        }
        // Any code outside -1..3 returns null.
        return null;
    }

    /**
     * Because each constant is a singleton, these setters change the code or resources of that
     * type for the whole process.
     */
    private int code;
    private int nameResId;
    private int imageResId;

    private ControllableNodeType(int code, int nameResId, int imageResId) {
        this.code = code;
        this.nameResId = nameResId;
        this.imageResId = imageResId;
    }

    /** Gets the code. */
    public int getCode() {
        return code;
    }

    /** Gets the image res id. */
    public int getImageResId() {
        return imageResId;
    }

    /** Gets the name res id. */
    public int getNameResId() {
        return nameResId;
    }

    /** Sets the code. */
    public void setCode(int code) {
        this.code = code;
    }

    /** Sets the image res id. */
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /** Sets the name res id. */
    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }
}
