/*
 * List item click listener that sends every item click to lambda$1 of FroggeeInstallSelectInput.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallSelectInputItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * Position and id reach the fragment unchanged. Any mapping from a row to an input choice
     * happens there, not here.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallSelectInput) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSelectInput_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallSelectInputItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
