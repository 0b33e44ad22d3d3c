/*
 * Chooses the scanner for the running platform: the ScanCallback-based FroggeeScannerNew from API
 * 23 (M) upward, and the legacy LeScanCallback FroggeeScannerOld below that.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.os.Build;

import be.valretro.mobile.android.ui.activity.MainActivity;

public class FroggeeScannerHelper {
    private FroggeeScannerHelper() {
    }

    public static FroggeeScanner create(MainActivity activity, FroggeeScanner.Controller controller) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new FroggeeScannerNew(activity, controller);
        }

        return new FroggeeScannerOld(activity, controller);
    }
}
