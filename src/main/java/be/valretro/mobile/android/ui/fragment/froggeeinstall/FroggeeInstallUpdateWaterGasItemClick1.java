/*
 * List item click listener that sends every item click to lambda$1 of
 * FroggeeInstallUpdateWaterGas.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallUpdateWaterGasItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * The position and id are forwarded as given. Mapping them to data is left to
     * FroggeeInstallUpdateWaterGas.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallUpdateWaterGas) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallUpdateWaterGas_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallUpdateWaterGasItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
