/*
 * Reduces a body-less Retrofit response to its HTTP status code.
 */
package be.valretro.mobile.android.api;

import retrofit2.Response;

import rx.functions.Func1;

final class ResponseCodeMapper implements Func1<Response<Void>, Integer> {

	@Override
	public Integer call(Response<Void> voidResponse) {

		return voidResponse.code();
	}
}
