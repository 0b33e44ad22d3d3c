package be.valretro.mobile.android.api;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs the observable through api.execute and lets an optional handler absorb
 * ValretroAPIExceptions.
 */
final class ErrorHandledSubscribe implements Observable.OnSubscribe<Object> {

	private final ValretroBaseAPI api;
	private final Observable<?> observable;
	private final ValretroAPIExceptionHandler handler;

	public ErrorHandledSubscribe(ValretroBaseAPI api, Observable<?> observable, ValretroAPIExceptionHandler handler) {

		this.api = api;
		this.observable = observable;
		this.handler = handler;
	}

	@Override
	public void call(Subscriber<? super Object> subscriber) {

		// A handled API exception completes the stream without an error
		api.execute(observable).onErrorResumeNext(throwable -> {
			if (throwable instanceof ValretroAPIException) {
				ValretroAPIException se = (ValretroAPIException) throwable;
				// A null handler or a false result passes the original error to the subscriber.
				if (handler != null) {
					if (handler.handleException(se)) {
						return Observable.empty();
					}
				}
				return Observable.error(se);
			} else {
				return Observable.error(throwable);
			}
		}).subscribe(subscriber);
	}
}
