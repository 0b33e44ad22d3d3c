/*
 * Error handler that answers an AuthenticationFailedException with the observable from
 * AutoRefreshToken.call, and re-emits any other throwable as an error so it still reaches
 * subscribers.
 */
package be.valretro.mobile.android.api;

import rx.Observable;
import rx.functions.Func1;

final class RetryOnAuthFailure implements Func1<Throwable, Observable<?>> {

	private final ValretroBaseAPI.AutoRefreshToken autoRefreshToken;

	public RetryOnAuthFailure(ValretroBaseAPI.AutoRefreshToken autoRefreshToken) {

		this.autoRefreshToken = autoRefreshToken;
	}

	@Override
	public Observable<?> call(Throwable throwable) {

		if (throwable instanceof AuthenticationFailedException) {
			return autoRefreshToken.call();
		} else {
			return Observable.error(throwable);
		}
	}
}
