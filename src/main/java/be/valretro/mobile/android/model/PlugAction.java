/*
 * Lists actions a plug can take, each with a numeric value used in JSON and a string resource for
 * its title; it also serves as a ChoiceDialog option. Values 0 and 1 are OFF and ON, 2 to 5 are
 * the ON_ timed entries and 6 to 9 the OFF_ ones. Negative values are the learn and clear entries,
 * and -999 and 999 mark UNDEFINED and INVALID. The nested Serializer writes an action as its
 * number and reads it back through getActionByValue.
 */
package be.valretro.mobile.android.model;

import android.content.Context;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.dialog.ChoiceDialog;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public enum PlugAction implements ChoiceDialog.ChoiceOption
{
    /**
     * UNDEFINED, UNLEARN, CLEAR_PLUG, LEARN and INVALID use -1 as resource, which is no valid
     * string id.
     */
    UNDEFINED(-999, -1),

    UNLEARN(-3, -1),
    CLEAR_PLUG(-2, -1),
    LEARN(-1, -1),
    OFF(0, R.string.dialog_onoff_action_switch_off),
    ON(1, R.string.dialog_onoff_action_switch_on),
    ON_5MIN(2, R.string.action_5_minutes),
    ON_15MIN(3, R.string.action_15_minutes),
    ON_30MIN(4, R.string.action_30_minutes),
    ON_1HOUR(5, R.string.action_1_hour),
    /**
     * Shares the label strings of ON_5MIN to ON_1HOUR, so the title alone does not tell on from
     * off.
     */
    OFF_5MIN(6, R.string.action_5_minutes),
    OFF_15MIN(7, R.string.action_15_minutes),
    OFF_30MIN(8, R.string.action_30_minutes),
    OFF_1HOUR(9, R.string.action_1_hour),
    INVALID(999, -1);

    public static final Serializer SERIALIZER = new Serializer();

    private int mValue;
    private int mResource;

    PlugAction(int value, int resource)
    {
        this.mValue = value;
        this.mResource = resource;
    }

    /**
     * Scans values() in declaration order and returns the first match. Values outside the listed
     * numbers return null.
     */
    public static PlugAction getActionByValue(int value)
    {
        for (PlugAction action : values())
        {
            if (action.getValue() == value)
            {
                return action;
            }
        }

        return null;
    }

    public int getResource()
    {
        return mResource;
    }

    /**
     * Looks up mResource, so only entries with a resource other than -1 have a title.
     */
    @Override
    public String getTitle(Context context)
    {
        return context.getString(mResource);
    }

    public int getValue()
    {
        return mValue;
    }

    public static class Serializer implements JsonSerializer<PlugAction>, JsonDeserializer<PlugAction>
    {
        @Override
        public PlugAction deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // Unknown numbers deserialize to null.
            return PlugAction.getActionByValue(json.getAsInt());
        }

        @Override
        public JsonElement serialize(PlugAction src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context)
        {
            return new JsonPrimitive(src.mValue);
        }
    }
}
