/*
 * WebException subclass that adds nothing; status code and message pass straight up.
 */
package be.valretro.mobile.android.exception;

public class WebServerException extends WebException {

    public WebServerException(int statusCode, String message) {

        super(statusCode, message);
    }
}
