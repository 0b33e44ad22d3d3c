// Stand-in part for the app's server (see ValretroServer): its data, held in memory as JSON objects in named collections.
package be.valretro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections of JSON objects by key, in insertion order. Per location (kind + "/" + id):
 * appliance, event, reading, trigger, fired, node, rate, message, achievement, meterreading,
 * sensor, sensorchannel, sensordata, useraccess, device, leaf, picture, channelconfig, econtract,
 * comparison. Keyed by location id: questions, solarcoin, supplier. Others: accounts, sessions,
 * locations, appactivation, monitors (by serial), resets, suppliers, firmware.
 */
public final class Store {

    private final Map<String, Map<String, JsonObject>> data = new HashMap<>();
    private long lastId = 100;

    public synchronized Map<String, JsonObject> get(String name) {
        return data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public Map<String, JsonObject> get(String kind, long location) {
        return get(kind + "/" + location);
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    /** Stores o under a new id, which it also gets as idField. */
    public JsonObject add(Map<String, JsonObject> collection, String idField, JsonObject o) {
        long id = nextId();
        o.addProperty(idField, id);
        collection.put(String.valueOf(id), o);
        return o;
    }

    public static List<JsonObject> list(Map<String, JsonObject> collection) {
        return new ArrayList<>(collection.values());
    }

    public static JsonArray array(Iterable<? extends JsonElement> elements) {
        JsonArray a = new JsonArray();
        elements.forEach(a::add);
        return a;
    }

    /** The JSON of e read as the app's class c and written back: the app's shape, enum codes and all. */
    public static JsonObject shape(JsonElement e, Class<?> c) {
        return ValretroServer.GSON.toJsonTree(ValretroServer.GSON.fromJson(e, c)).getAsJsonObject();
    }

    public static JsonArray shapeAll(Iterable<JsonObject> elements, Class<?> c) {
        JsonArray a = new JsonArray();
        elements.forEach(e -> a.add(shape(e, c)));
        return a;
    }

    public static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    public static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
