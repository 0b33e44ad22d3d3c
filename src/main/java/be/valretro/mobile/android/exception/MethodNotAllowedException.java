/*
 * WebException subclass that adds nothing; status code and message pass straight up.
 */
package be.valretro.mobile.android.exception;

public class MethodNotAllowedException extends WebException {

    public MethodNotAllowedException(int statusCode, String message) {

        super(statusCode, message);
    }
}
