/*
 * Replaces the API's cached location map with the fetched list, keyed by getId of each entry, then
 * returns the list unchanged; entries sharing an id keep the last.
 */
package be.valretro.mobile.android.api;

import java.util.List;

import rx.functions.Func1;

final class ValretroListTransformer implements Func1<List<?>, List<?>> {

	private final ValretroAPI valretroApi;

	public ValretroListTransformer(ValretroAPI valretroApi) {

		this.valretroApi = valretroApi;
	}

	@Override
	public List<?> call(List<?> result) {

		valretroApi.cachedValretroLocations.clear();
		for (Object location : result) {
			valretroApi.cachedValretroLocations.put(valretroApi.getId(location), location);
		}
		return result;
	}
}
