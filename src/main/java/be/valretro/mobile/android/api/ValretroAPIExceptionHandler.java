/*
 * Turns an HTTP error response into a typed exception, logs it, and posts it wrapped in an
 * ErrorEvent on the shared OttoBus, so screens learn of failures through the bus rather than
 * through a return value. ValretroBaseAPI's ErrorHandlingSubscriber calls onException only when
 * the downstream subscriber has no onError of its own. Each call reads the error body once, picks
 * exactly one exception by status code, and posts exactly one event.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.bus.OttoBus;
import be.valretro.mobile.android.exception.AuthorizationRequiredException;
import be.valretro.mobile.android.exception.DeviceOfflineException;
import be.valretro.mobile.android.exception.MethodNotAllowedException;
import be.valretro.mobile.android.exception.NotFoundException;
import be.valretro.mobile.android.exception.WebClientException;
import be.valretro.mobile.android.exception.WebServerException;
import be.valretro.mobile.android.util.Logger;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ValretroAPIExceptionHandler {

    /**
     * The response is assumed non-null. Exact codes are matched first, then the 4xx and 5xx
     * ranges, then everything else, so the order of the branches decides which exception and
     * message a code gets.
     */
    public void onException(HttpException e) {
        Response response = e.response();

        String body;
        try {
            // errorBody().string() consumes the stream, so the body is read once here and reused
            // in every branch; a missing body becomes the literal text "null".
            body = (response.errorBody() == null ? "null" : response.errorBody().string());
        } catch (IOException ioe) {
            // A failed read is not rethrown; the error is still classified by its code, just
            // without the body text.
            body = "null";
        }

        // Assigned in every branch below, so it is never null when posted.
        Exception resultingException;
        if (response.code() == 401) {
            AuthorizationRequiredException ex = new AuthorizationRequiredException(response.code(), body);
            Logger.e(this, "Could not start request because authorization is missing or wrong", ex);
            resultingException = ex;
            // no authorization to do request
        } else if (response.code() == 404) {
            // invalid request/url not found
            NotFoundException ex = new NotFoundException(response.code(), body);
            Logger.e(this, "Could not start request because it's not found", ex);
            resultingException = ex;
        } else if (response.code() == 405) {
            // method not allowed request (POST or GET)
            MethodNotAllowedException ex = new MethodNotAllowedException(response.code(), body);
            Logger.e(this, "The method (POST or GET) is not allowed", ex);
            resultingException = ex;
        } else if (response.code() == 400) {
            // bad request
            WebClientException ex = new WebClientException(response.code(), body);
            Logger.e(this, "Could not process the request, it might be in a bad format", ex);
            resultingException = ex;
        } else if (response.code() == 402) {
            // Access is forbidden
            WebClientException ex = new WebClientException(response.code(), body);
            Logger.e(this, "Access is forbidden", ex);
            resultingException = ex;
        } else if (response.code() == 407) {
            // Proxy authentication required
            WebClientException ex = new WebClientException(response.code(), body);
            Logger.e(this, "Request cannot be processed because proxy authentication is required", ex);
            resultingException = ex;
        } else if (response.code() == 408) {
            // timeout
            WebClientException ex = new WebClientException(response.code(), body);
            Logger.e(this, "Request cannot be processed because it timed out", ex);
            resultingException = ex;
        } else if (response.code() == 409) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else if (response.code() == 500) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else if (response.code() == 501) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else if (response.code() == 502) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else if (response.code() == 503) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else if (response.code() == 504) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else if (response.code() >= 400 && response.code() < 500) {
            WebClientException ex = new WebClientException(response.code(), body);
            Logger.e(this, "Request cannot be processed because of a general exception", ex);
            resultingException = ex;
        } else if (response.code() >= 500 && response.code() < 600) {
            WebServerException ex = new WebServerException(response.code(), body);
            Logger.e(this, "A server error with code " + response.code() + " occurred (" + body + ")", ex);
            resultingException = ex;
        } else {
            // Any code outside 400 to 599, such as 302 or 600, is reported as
            // DeviceOfflineException; the body is not included and the log call passes no
            // throwable.
            resultingException = new DeviceOfflineException();
            Logger.e(this, "Unknown exception occurred with code " + response.code());
        }

        //post it on the bus
        OttoBus.INSTANCE.post(new ErrorEvent(resultingException));
    }

}
