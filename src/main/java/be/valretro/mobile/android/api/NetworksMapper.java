/*
 * Builds HotspotNetwork objects from each JSON object's ssid, drops filtered SSIDs, stores the
 * kept list in ValretroCache and returns it; a null array returns null without caching.
 */
package be.valretro.mobile.android.api;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.functions.Func1;

final class NetworksMapper implements Func1<JsonArray, List<HotspotNetwork>> {

	@Override
	public List<HotspotNetwork> call(JsonArray result) {

		if (result == null) {
			return null;
		}
		List<HotspotNetwork> networks = new ArrayList<>();
		for (JsonElement jsonElement : result) {
			// Each element must be an object with an ssid string, else the cast or lookup throws.
			HotspotNetwork network = new HotspotNetwork(((JsonObject) jsonElement).get("ssid").getAsString());
			// Skip the device's own access points
			if (!network.ssid.toLowerCase().contains("examplehotspot") && !network.ssid.toLowerCase().contains("wpasup")) {
				networks.add(network);
			}
		}
		ValretroCache.addHotspotNetworks(networks);
		return networks;
	}
}
