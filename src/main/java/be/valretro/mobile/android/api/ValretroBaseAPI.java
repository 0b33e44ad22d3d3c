package be.valretro.mobile.android.api;

import be.valretro.mobile.android.bus.OttoBus;
import be.valretro.mobile.android.exception.NoConnectionException;
import be.valretro.mobile.android.util.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.HttpUrl;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class ValretroBaseAPI {

    protected abstract Observable<?> relogin();

    public ValretroBaseAPI() {
    }

    /**
     * Simple function for quickly executing on the correct thread via RxJava
     * @param observable the request
     *
     * @param <T> the type of the result
     *
     * @return the async observable
     */
    protected <T> Observable<T> async(Observable<T> observable) {
        return async(observable, new ValretroAPIExceptionHandler());
    }

    /**
     * Simple function for async API calls
     *
     * @param observable the request
     * @param exceptionHandler the error handler to handle exceptions
     * @param <T> the type of the result
     * @return the async observable
     */
    protected <T> Observable<T> async(Observable<T> observable, ValretroAPIExceptionHandler exceptionHandler) {
        Observable<T> request = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new AutoRefreshToken());

        return Observable.create(subscriber -> {
            subscriber.add(request.subscribe(new ErrorHandlingSubscriber<T>(subscriber, exceptionHandler)));
        });
    }

    /**
     * Retry a request once after logging in again when it failed with an authorization error.
     */
    private class AutoRefreshToken implements Func1<Observable<? extends Throwable>, Observable<?>> {

        private int count = 0;

        @Override
        public Observable<?> call(Observable<? extends Throwable> observable) {
            return observable.flatMap(throwable -> {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    HttpUrl url = httpException.response().raw().request().url();
                    String encodedPath = url.encodedPath();
                    if (httpException.code() == 401 && count == 0 && (encodedPath == null || !encodedPath.contains("login"))) {
                        Logger.i(this, "Authorization failed, trying to login again");
                        count++;
                        Observable<?> relogin = relogin();
                        if (relogin != null) {
                            return relogin;
                        }
                    }
                }
                return Observable.error(throwable);
            });
        }
    }

    /**
     * Custom subscriber that will handle exceptions
     * @param <T>
     */
    private class ErrorHandlingSubscriber<T> extends Subscriber<T> {

        /**
         * The actual subscriber that will be handling the result further
         */
        private Subscriber<? super T> subscriber;

        /**
         * The error handler to handle exceptions
         */
        private ValretroAPIExceptionHandler errorHandler;

        public ErrorHandlingSubscriber(Subscriber<? super T> subscriber, ValretroAPIExceptionHandler errorHandler) {
            this.subscriber = subscriber;
            this.errorHandler = errorHandler;
        }

        @Override
        public void onCompleted() {
            subscriber.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            try {
                subscriber.onError(e);
            } catch(OnErrorNotImplementedException ex) {
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;

                    Logger.e(this, "Request failed to: " + exception.response().raw().request().url().toString());

                    errorHandler.onException(exception);
                } else if(e instanceof UnknownHostException || e instanceof SSLException || e instanceof SocketTimeoutException || e instanceof SSLHandshakeException) {
                    OttoBus.INSTANCE.post(new ErrorEvent(new NoConnectionException()));
                } else {
                    // log all other exceptions
                    Logger.e(this, "Unhandled exception", e);
                }
            }
        }

        @Override
        public void onNext(T response) {
            subscriber.onNext(response);
        }
    }

}
