/*
 * WebException subclass that adds nothing; status code and message pass straight up.
 */
package be.valretro.mobile.android.exception;

public class NotFoundException extends WebException {


    public NotFoundException(int statusCode, String message) {

        super(statusCode, message);
    }
}
