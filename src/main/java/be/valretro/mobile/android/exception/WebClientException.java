package be.valretro.mobile.android.exception;

/**
 * Indicates a problem with the request
 */
public class WebClientException extends WebException {

    /**
     * A client-side request error, kept apart from WebServerException so callers can catch the two
     * separately.
     */
    public WebClientException(int statusCode, String message) {

        super(statusCode, message);
    }
}
