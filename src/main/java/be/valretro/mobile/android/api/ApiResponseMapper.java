/*
 * Turns a Retrofit response into a success flag: status 401 throws AuthenticationFailedException,
 * 2xx gives true, and a null response or any other status gives false.
 */
package be.valretro.mobile.android.api;

import com.google.gson.internal.LinkedTreeMap;

import retrofit2.Response;

import rx.functions.Func1;

final class ApiResponseMapper implements Func1<Response<LinkedTreeMap<String, Object>>, Boolean> {

	@Override
	public Boolean call(Response<LinkedTreeMap<String, Object>> response) {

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
