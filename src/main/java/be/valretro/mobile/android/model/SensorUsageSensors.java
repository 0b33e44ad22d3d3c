/*
 * Gson adapter pair and wrapper for an array of SensorUsageSensor. The JSON form is one object
 * whose keys are sensor ids and whose values are channel arrays. The nested Serializer converts
 * between that shape and the array, handing the channel arrays to the Gson context. SERIALIZER is
 * one shared instance that works in both directions.
 */
package be.valretro.mobile.android.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map.Entry;

public class SensorUsageSensors {
    public static final Serializer SERIALIZER = new Serializer();
    private SensorUsageSensor[] sensors;

    public SensorUsageSensors(SensorUsageSensor[] sensors) {
        this.sensors = sensors;
    }

    public SensorUsageSensor[] getSensors() {
        return sensors;
    }

    public static class Serializer implements JsonSerializer<SensorUsageSensors>,
            JsonDeserializer<SensorUsageSensors> {
        @Override
        public SensorUsageSensors deserialize(JsonElement json, Type typeOfT,
                                              JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            // The array is sized to the member count and filled in the object's entry order, so
            // {"12": [...], "7": [...]} becomes two sensors with ids 12 and 7 in that order. A key
            // that is not an integer makes Integer.parseInt throw NumberFormatException.
            SensorUsageSensor[] sensors = new SensorUsageSensor[jsonObject.size()];
            int index = 0;
            for (Entry<String, JsonElement> sensor : jsonObject.entrySet()) {
                SensorUsageChannel[] channels = context.deserialize(sensor.getValue(),
                        SensorUsageChannel[].class);
                sensors[index] = new SensorUsageSensor(Integer.parseInt(sensor.getKey()), channels);
                index++;
            }

            return new SensorUsageSensors(sensors);
        }

        @Override
        public JsonElement serialize(SensorUsageSensors src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            for (SensorUsageSensor sensor : src.sensors) {
                jsonObject.add(Integer.toString(sensor.getSensorId()),
                        context.serialize(sensor.getChannels()));
            }
            return jsonObject;
        }
    }
}
