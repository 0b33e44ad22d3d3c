/*
 * List item click listener that sends every item click to lambda$1 of FroggeeInstallSelectDials.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallSelectDialsItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * All four arguments are forwarded as received. The target is cast per click, so a wrong type
     * fails only when a row is tapped.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallSelectDials) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSelectDials_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallSelectDialsItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
