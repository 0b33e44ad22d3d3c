/*
 * List item click listener that sends every item click to lambda$1 of
 * FroggeeInstallConnectBluetoothFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallConnectBluetoothItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * All four arguments pass unchanged, so the fragment must map the position or id to its own
     * data. For example, tapping the third row gives position 2.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallConnectBluetoothFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallConnectBluetoothFragment_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallConnectBluetoothItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
