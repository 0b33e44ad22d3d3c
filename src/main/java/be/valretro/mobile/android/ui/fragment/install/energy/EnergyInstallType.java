/*
 * Enumerates three energy install kinds: new, reinstall and wifi.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

public enum EnergyInstallType
{
    INSTALL_NEW, INSTALL_REINSTALL, INSTALL_WIFI
}
