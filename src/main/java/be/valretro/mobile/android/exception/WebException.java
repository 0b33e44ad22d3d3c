/*
 * Checked exception carrying a status code and a raw message.
 */
package be.valretro.mobile.android.exception;

public class WebException extends Exception {

    private int statusCode;
    private String message;

    public WebException(int statusCode, String message) {

        super("Statuscode: " + statusCode + ". Message: " + message);
        this.statusCode = statusCode;
        this.message = message;
    }

    /**
     * Returns just the raw message, not the status-prefixed text handed to super.
     */
    @Override
    public String getMessage() {

        return message;
    }
}
