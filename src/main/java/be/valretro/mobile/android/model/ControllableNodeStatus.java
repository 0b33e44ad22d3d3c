/*
 * Maps each controllable node state to an integer wire code, a name string resource and a flag
 * saying whether actions are enabled in that state. The nested Serializer makes Gson read and
 * write a status as its bare integer code. Both directions go through the same linear search by
 * code that the static helpers use. A code that matches no constant comes back as null from the
 * lookup and as false from the action check.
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

public enum ControllableNodeStatus {
    // @formatter:off
    UNDEFINED(-1, R.string.controllable_node_status_undefined, true), 
    DISCONNECTED(0, R.string.controllable_node_status_disconnected, true), 
    CONNECTED(1, R.string.controllable_node_status_connected, false), 
    UNREACHABLE(2, R.string.controllable_node_status_unreachable, true);
    // @formatter:on

    public static class Serializer implements JsonSerializer<ControllableNodeStatus>, JsonDeserializer<ControllableNodeStatus> {

        /** {@inheritDoc} */
        @Override
        public ControllableNodeStatus deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // An unknown code, such as 5, gives null instead of throwing, so the deserialized
            // field is null; ControllableNode.getStatus later turns that null into UNDEFINED.
            return getControllableNodeStatusByValue(json.getAsInt());
        }

        /** {@inheritDoc} */
        @Override
        public JsonElement serialize(final ControllableNodeStatus src, final Type typeOfSrc, final JsonSerializationContext context) {
            // Writes the code, not the constant name (CONNECTED becomes 1), so deserialize can
            // read the value back.
            return new JsonPrimitive(src.code);
        }
    }

    /**
     * The serializer has no state, so one shared instance serves both directions.
     */
    public static final Serializer SERIALIZER = new Serializer();

    /**
     * Enable actions for status.
     * 
     * @param status
     *            the status code
     * @return true, if actions are enabled for the status
     */
    public static boolean enableActionsForControllableNodeStatus(int status) {
        // Codes are distinct, so at most one constant matches: 2 gives UNREACHABLE and returns
        // true, and 1 gives CONNECTED and returns false.
        for (ControllableNodeStatus controllableNodeStatus : ControllableNodeStatus.values()) {
            if (controllableNodeStatus.getCode() == status) {
                return controllableNodeStatus.isEnableActions();
            }
        }
        // A code outside -1..2, such as 7, reports actions as disabled.
        return false;
    }

    public static ControllableNodeStatus getControllableNodeStatusByValue(final int value) {
        for (ControllableNodeStatus controllableNodeStatus : ControllableNodeStatus.values()) {
            if (controllableNodeStatus.getCode() == value) {
                return controllableNodeStatus;
            }
        }
        // Any code without a matching constant returns null, so callers must check the result.
        return null;
    }

    /**
     * Enum constants are singletons, so the setters below change the value seen by every user of
     * that constant, including the lookups by code.
     */
    private int code;
    private int nameResId;
    private boolean enableActions;

    /** Instantiates a new controllable node status. */
    private ControllableNodeStatus(int code, int nameResId, boolean enableActions) {
        this.code = code;
        this.nameResId = nameResId;
        this.enableActions = enableActions;
    }

    /** Gets the code. */
    public int getCode() {
        return code;
    }

    /** Gets the name res id. */
    public int getNameResId() {
        return nameResId;
    }

    /** Checks if enable actions. */
    public boolean isEnableActions() {
        return enableActions;
    }

    /** Sets the code. */
    public void setCode(int code) {
        this.code = code;
    }

    /** Sets the enable actions. */
    public void setEnableActions(boolean enableActions) {
        this.enableActions = enableActions;
    }

    /** Sets the name res id. */
    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }
}
