/*
 * OkHttp interceptor that rebuilds each outgoing request through its builder and forwards it; no
 * header is added before proceeding.
 */
package be.valretro.mobile.android.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {

		Request original = chain.request();

		Request.Builder requestBuilder = original.newBuilder();

		return chain.proceed(requestBuilder.build());
	}
}
