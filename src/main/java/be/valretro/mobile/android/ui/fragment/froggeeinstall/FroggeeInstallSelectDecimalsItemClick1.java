/*
 * List item click listener that sends every item click to lambda$1 of
 * FroggeeInstallSelectDecimalsFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallSelectDecimalsItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * The adapter view, row view, position and id pass unchanged. Tapping the first row gives
     * position 0, so the fragment must map positions to its own choices.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallSelectDecimalsFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSelectDecimalsFragment_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallSelectDecimalsItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
