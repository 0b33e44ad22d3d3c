/*
 * After a rename call, copies the requested name onto the cached current service location and
 * hands it to ValretroCache.deleteServiceLocation; the result is true even when nothing is cached.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;

import rx.functions.Func1;

final class ChangeLocationNameMapper implements Func1<Void, Boolean> {

	private final ChangeServiceLocationNameRequest request;

	public ChangeLocationNameMapper(ChangeServiceLocationNameRequest request) {

		this.request = request;
	}

	@Override
	public Boolean call(Void result) {

		ServiceLocation location = ValretroCache.getCurrentServiceLocation();
		if (location != null) {
			location.name = request.name;
			ValretroCache.deleteServiceLocation(location);
		}
		return true;
	}
}
