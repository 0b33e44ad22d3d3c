/*
 * List item click listener that sends every item click to lambda$1 of
 * FroggeeInstallSelectWaterGas.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallSelectWaterGasItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * All four arguments pass unchanged. The target is cast per click, so a wrong type surfaces
     * only when a row is tapped.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallSelectWaterGas) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSelectWaterGas_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallSelectWaterGasItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
