/*
 * Holds a list of scanned networks together with a scan date and a delta value. The wire form is a
 * two-element JSON array: the network objects first, then an object holding deltaDate as a string
 * and scanDate. The nested Serializer writes and reads that form. The JsonArray constructor also
 * accepts a bare array of network objects.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.util.Logger;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

public class ValretroHotspotNetworkList {
    public List<ValretroHotspotNetwork> networks;
    public int deltaDate;
    public String scanDate;

    public ValretroHotspotNetworkList(final int deltaDate, final String scanDate, final List<ValretroHotspotNetwork> networks) {
        this.deltaDate = deltaDate;
        this.scanDate = scanDate;
        this.networks = networks;
    }

    /**
     * If the first element is an array, the input is read as the two-element form; otherwise the
     * whole array is read as network objects. For [[{a},{b}],{"deltaDate":"30","scanDate":"x"}]
     * this gives two networks and deltaDate 30. An empty array leaves an empty list, 0 and "".
     */
    public ValretroHotspotNetworkList(final JsonArray arrayData) {
        networks = new ArrayList<>();
        deltaDate = 0;
        scanDate = "";

        // Only IllegalStateException is caught, for example from getAsJsonObject on a non-object;
        // networks added before it stay in the list. NumberFormatException,
        // IndexOutOfBoundsException and NullPointerException propagate.
        try {
            JsonArray networkArray = arrayData;

            if (arrayData.size() > 0) {
                if (arrayData.get(0).isJsonArray()) {
                    // The two-element form needs index 1; an array of size 1 whose first element
                    // is an array throws IndexOutOfBoundsException, which is not caught here.
                    final JsonObject arrayInfo = arrayData.get(1).getAsJsonObject();
                    // deltaDate travels as a string, so it is parsed here; text that is not a
                    // number throws NumberFormatException.
                    deltaDate = Integer.parseInt(arrayInfo.get("deltaDate").getAsString());
                    scanDate = arrayInfo.get("scanDate").getAsString();

                    networkArray = arrayData.get(0).getAsJsonArray();
                }
            }

            for (int i = 0; i < networkArray.size(); ++i) {
                networks.add(new ValretroHotspotNetwork(networkArray.get(i).getAsJsonObject()));
            }
        } catch (IllegalStateException e) {
            Logger.i(this, "Data: " + arrayData.toString());
            Logger.e(this, "Could not deserialize json data", e);
        }
    }

    public static final Serializer SERIALIZER = new Serializer();
    public static class Serializer implements JsonSerializer<ValretroHotspotNetworkList>, JsonDeserializer<ValretroHotspotNetworkList> {
        @Override
        public JsonElement serialize(final ValretroHotspotNetworkList src, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {
            final JsonObject dateData = new JsonObject();
            // Written as a string so that both readers, which parse it with Integer.parseInt,
            // accept it.
            dateData.add("deltaDate", new JsonPrimitive(Integer.toString((src).deltaDate)));
            dateData.add("scanDate", new JsonPrimitive((src).scanDate));

            final JsonArray arrayData = new JsonArray();
            // Networks go first and the date object second, the order both the constructor and
            // deserialize expect.
            arrayData.add(context.serialize((src).networks));
            arrayData.add(dateData);

            return arrayData;
        }

        @SuppressWarnings("unchecked")
        @Override
        public ValretroHotspotNetworkList deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // Unlike the tolerant constructor, this path accepts only the two-element form;
                // anything else throws from getAsJsonArray, get or parseInt.
                final JsonArray arrayData = json.getAsJsonArray();
                // The field's generic type carries the element type, so the context returns
                // ValretroHotspotNetwork items.
                final List<ValretroHotspotNetwork> networks = context.deserialize(arrayData.get(0), ValretroHotspotNetworkList.class.getField("networks").getGenericType());

                final JsonObject arrayInfo = arrayData.get(1).getAsJsonObject();
                int deltaDate = Integer.parseInt(arrayInfo.get("deltaDate").getAsString());
                String scanDate = arrayInfo.get("scanDate").getAsString();

                return new ValretroHotspotNetworkList(deltaDate, scanDate, networks);
            } catch (final NoSuchFieldException e) {
                throw new AssertionError();
            }
        }
    }
}
