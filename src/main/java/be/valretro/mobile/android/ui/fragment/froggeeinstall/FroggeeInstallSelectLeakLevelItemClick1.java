/*
 * List item click listener that sends every item click to lambda$1 of
 * FroggeeInstallSelectLeakLevel.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeInstallSelectLeakLevelItemClick1 implements AdapterView.OnItemClickListener {
    private final Object target;

    /**
     * The target is cast on each click, and the adapter view, row view, position and id are passed
     * without change.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((FroggeeInstallSelectLeakLevel) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSelectLeakLevel_lambda$1(adapterView, view, position, id);
    }

    public FroggeeInstallSelectLeakLevelItemClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
