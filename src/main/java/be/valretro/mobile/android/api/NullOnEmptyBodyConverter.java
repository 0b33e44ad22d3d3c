package be.valretro.mobile.android.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Delegating Retrofit body converter that turns an empty response body into null.
 */
final class NullOnEmptyBodyConverter implements Converter<ResponseBody, Object> {

	private final Converter converter;

	public NullOnEmptyBodyConverter(Converter converter) {

		this.converter = converter;
	}

	@Override
	public Object convert(ResponseBody value) throws IOException {

		// An empty body yields null instead of being handed to the delegate converter
		if (value.contentLength() == 0) {
			return null;
		}
		return converter.convert(value);
	}
}
