/*
 * Chooses the scanner by API level. Android 6.0 (M) and later get LeafScannerNew, which asks for
 * location permission at runtime; older versions get LeafScannerOld.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.os.Build;

import be.valretro.mobile.android.ui.activity.MainActivity;

import static android.os.Build.VERSION.SDK_INT;

public class LeafScannerHelper {
    private LeafScannerHelper() {

    }

    public static LeafScanner create(MainActivity activity, LeafScanner.Controller controller) {
        if (SDK_INT >= Build.VERSION_CODES.M) {
            return new LeafScannerNew(activity, controller);
        } else {
            return new LeafScannerOld(activity, controller);
        }
    }
}
