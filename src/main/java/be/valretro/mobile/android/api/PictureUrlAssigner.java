/*
 * Sets each appliance's image URL from the map keyed by its pictureId, mutating and returning the
 * same list; a pictureId missing from the map sets a null URL.
 */
package be.valretro.mobile.android.api;

import java.util.List;
import java.util.Map;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Func1;

final class PictureUrlAssigner implements Func1<List<Appliance>, List<Appliance>> {

	private final Map<Long, String> pictureUrls;

	public PictureUrlAssigner(Map<Long, String> pictureUrls) {

		this.pictureUrls = pictureUrls;
	}

	@Override
	public List<Appliance> call(List<Appliance> appliances) {

		for (Appliance appliance : appliances) {
			appliance.setImageUrl(pictureUrls.get(appliance.pictureId));
		}
		return appliances;
	}
}
