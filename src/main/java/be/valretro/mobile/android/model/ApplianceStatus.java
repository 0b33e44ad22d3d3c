/*
 * Enumerates appliance statuses, each carrying a fixed integer used as its JSON form. The nested
 * Serializer writes that integer and reads it back by searching the constants for a matching
 * value.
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

public enum ApplianceStatus {
	/**
	 * The values are not contiguous (0 to 3, then 666 and 999), so the ordinal cannot stand in for
	 * them. Every conversion goes through mValue.
	 */
	USER_CREATED(0),	RECOGNIZED(1), UNRECOGNIZED(2), DISCOVERED(3), CHANNEL_APPLIANCE(666), HIDDEN(999);

	private int mValue;

	public static final Serializer SERIALIZER = new Serializer();
	ApplianceStatus(int value) {
		mValue = value;
	}

	/**
	 * This is a linear scan over all constants. An unmatched value such as 4 returns null, and
	 * deserialize passes that null on unchanged.
	 */
	public static ApplianceStatus getApplianceStatusByValue(int value) {
		for (ApplianceStatus applianceStatus : values()) {
			if (applianceStatus.getValue() == value) {
				return applianceStatus;
			}
		}
		return null;
	}

	public int getValue() {
		return mValue;
	}

	public static class Serializer implements JsonSerializer<ApplianceStatus>, JsonDeserializer<ApplianceStatus> {

		@Override
		public ApplianceStatus deserialize(JsonElement jsonElement, Type type,
										   JsonDeserializationContext jsonDeserializationContext)
				throws JsonParseException {
			// getAsInt fails on elements that are not numeric, so such input raises an exception
			// instead of returning null.
			int code = jsonElement.getAsInt();
			return ApplianceStatus.getApplianceStatusByValue(code);
		}

		@Override
		public JsonElement serialize(ApplianceStatus applianceStatus, Type type,
									 JsonSerializationContext jsonSerializationContext) {
			return new JsonPrimitive(applianceStatus.mValue);
		}
	}
}
