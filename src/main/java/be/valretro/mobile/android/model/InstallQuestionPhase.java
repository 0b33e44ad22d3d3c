/*
 * Names the supported electrical phase setups, each with a numeric value used in JSON, an icon
 * drawable and a label string. The nested Serializer lets Gson write a phase as its bare number
 * and read it back through getForValue.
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

public enum InstallQuestionPhase
{
    /**
     * The numbers are not in declaration order: THREE is 3 and DUAL_AMERICAN is 2, so ordinal()
     * cannot stand in for value.
     */
    SINGLE(1, R.drawable.icn_1phase, R.string.configuration_phase_1), THREE(3, R.drawable.icn_3phase, R.string.configuration_phase_3), DUAL_AMERICAN(2, R.drawable.icn_us, R.string.configuration_phase_us);

    public static Serializer SERIALIZER = new Serializer();

    public final int value;
    public final int icon;
    public final int text;

    InstallQuestionPhase(int value, int icon, int text)
    {
        this.value = value;
        this.icon = icon;
        this.text = text;
    }

    public static class Serializer implements JsonSerializer<InstallQuestionPhase>, JsonDeserializer<InstallQuestionPhase>
    {
        @Override
        public InstallQuestionPhase deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // Uses getAsInt on the element; numbers other than 1, 2 or 3 yield null rather than an
            // exception.
            return InstallQuestionPhase.getForValue(json.getAsInt());
        }

        @Override
        public JsonElement serialize(InstallQuestionPhase src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context)
        {
            return new JsonPrimitive(src.value);
        }
    }

    /**
     * Maps 1, 2 and 3 to their constants; any other value, including 0, returns null, so callers
     * must handle a missing phase.
     */
    public static InstallQuestionPhase getForValue(int value)
    {
        switch (value)
        {
            case 1:
                return SINGLE;
            case 2:
                return DUAL_AMERICAN;
            case 3:
                return THREE;
        }
        return null;
    }
}
