/*
 * Checked exception with no fields or message, under CheckedValretroException.
 */
package be.valretro.mobile.android.exception;

public class DeviceOfflineException extends CheckedValretroException {
}
