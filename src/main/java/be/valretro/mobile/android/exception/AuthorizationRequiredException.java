/*
 * WebException subclass that adds nothing and passes status code and message straight up.
 */
package be.valretro.mobile.android.exception;

public class AuthorizationRequiredException extends WebException {

    public AuthorizationRequiredException(int statusCode, String message) {

        super(statusCode, message);
    }
}
