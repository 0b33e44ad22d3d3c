/*
 * Lists the steps of appliance training and encodes each step in JSON as its ordinal. The nested
 * Serializer writes ordinal() and reads an integer back by indexing values().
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

public enum ApplianceTrainingState {

	/**
	 * Because the JSON value is the ordinal, reordering or inserting constants changes what stored
	 * numbers mean. START is 0 and SUCCESS is 7.
	 */
	START, ON1, OFF1, ON2, OFF2, PROCESSING, FAILED, SUCCESS;

	public static final Serializer SERIALIZER = new Serializer();
	public static class Serializer implements JsonSerializer<ApplianceTrainingState>,
			JsonDeserializer<ApplianceTrainingState> {

		@Override
		public ApplianceTrainingState deserialize(JsonElement jsonElement, Type type,
				JsonDeserializationContext jsonDeserializationContext)
				throws JsonParseException {
			ApplianceTrainingState state = null;
			int value = jsonElement.getAsInt();
			// An out-of-range value such as -1 or 8 yields null instead of an array index
			// exception.
			if (0 <= value && value < ApplianceTrainingState.values().length) {
				state = ApplianceTrainingState.values()[value];
			}
			return state;
		}

		@Override
		public JsonElement serialize(ApplianceTrainingState applianceTrainingState, Type type,
				JsonSerializationContext jsonSerializationContext) {
			return new JsonPrimitive(applianceTrainingState.ordinal());
		}
	}
}
