/*
 * Abstract base for checked exceptions; it adds nothing beyond Exception.
 */
package be.valretro.mobile.android.exception;

public abstract class CheckedValretroException extends Exception {
}
