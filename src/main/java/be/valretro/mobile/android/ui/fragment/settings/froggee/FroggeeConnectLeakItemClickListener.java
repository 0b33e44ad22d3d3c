/*
 * Bridges list item clicks to FroggeeConnectLeakFragment: the four AdapterView callback arguments
 * (adapter view, clicked view, position and row id) reach lambda$onViewCreated$1 in the same
 * order.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.view.View;
import android.widget.AdapterView;

final class FroggeeConnectLeakItemClickListener implements AdapterView.OnItemClickListener {
    private final FroggeeConnectLeakFragment fragment;

    public FroggeeConnectLeakItemClickListener(FroggeeConnectLeakFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        fragment.lambda$onViewCreated$1(adapterView, view, i, l);
    }
}
