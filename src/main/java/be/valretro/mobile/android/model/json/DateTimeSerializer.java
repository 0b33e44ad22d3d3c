/*
 * Gson adapter that writes a Date as its epoch-millisecond count and reads it back. The private
 * constructor leaves the shared INSTANCE as the only object, used for both directions.
 */
package be.valretro.mobile.android.model.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class DateTimeSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

	/**
	 * Hide Constructor so it can not be instantiated.
	 */
	private DateTimeSerializer() {
	}

	public static final DateTimeSerializer INSTANCE = new DateTimeSerializer();

	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		Long timestamp = src.getTime();
		// Written as a JSON string, so 1000 ms becomes "1000". getAsLong on read parses both that
		// quoted form and a bare number.
		return new JsonPrimitive(timestamp.toString());
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Input that is not a primitive, such as an object or array, throws IllegalStateException
		// here.
		JsonPrimitive primitive = json.getAsJsonPrimitive();

		long timestamp = primitive.getAsLong();

		return new Date(timestamp);
	}
}
