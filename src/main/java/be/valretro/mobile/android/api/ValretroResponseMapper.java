/*
 * Maps a string-bodied Retrofit response to success: status 401 throws
 * AuthenticationFailedException, 2xx returns true, and null or any other status returns false.
 */
package be.valretro.mobile.android.api;

import retrofit2.Response;

import rx.functions.Func1;

final class ValretroResponseMapper implements Func1<Response<String>, Boolean> {

	@Override
	public Boolean call(Response<String> response) {

		if (response != null) {
			if (response.code() == 401) {
				throw new AuthenticationFailedException(response.code(), "Login failed");
			} else {
				return response.code() >= 200 && response.code() < 300;
			}
		}
		return false;
	}
}
