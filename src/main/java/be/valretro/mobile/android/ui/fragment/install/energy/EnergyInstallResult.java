/*
 * Maps a status code to a result: 200 gives INSTALLED, 204 gives NOT_INSTALLED, and every other
 * code, such as 500, gives ERROR.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

public enum EnergyInstallResult {
    ERROR,
    NOT_INSTALLED,
    INSTALLED;

    public static EnergyInstallResult getForCode(int code) {
        if (code == 200) {
            return INSTALLED;
        }
        if (code == 204) {
            return NOT_INSTALLED;
        }
        return ERROR;
    }
}
