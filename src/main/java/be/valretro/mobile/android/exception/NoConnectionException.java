package be.valretro.mobile.android.exception;

/**
 * Used to indicate that there is no connection available
 */
public class NoConnectionException extends RuntimeException {
}
