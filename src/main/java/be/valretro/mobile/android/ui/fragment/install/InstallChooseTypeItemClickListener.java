/*
 * Adapts AdapterView item clicks to InstallChooseTypeFragment.onDeviceItemClick, passing all four
 * click arguments through unchanged.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.view.View;
import android.widget.AdapterView;

final class InstallChooseTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final Object fragment;

    /**
     * position and id come straight from the AdapterView and are not checked here, so handling an
     * out-of-range value is left to onDeviceItemClick.
     */
    private final void invoke(AdapterView adapterView, View view, int position, long id) {
        ((InstallChooseTypeFragment) this.fragment).onDeviceItemClick(adapterView, view, position, id);
    }

    public InstallChooseTypeItemClickListener(Object object) {
        this.fragment = object;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        invoke(adapterView, view, position, id);
    }
}
