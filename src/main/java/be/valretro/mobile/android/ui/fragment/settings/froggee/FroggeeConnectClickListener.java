/*
 * Adapts a view click into a call on FroggeeConnectFragment, passing the clicked view unchanged to
 * its lambda$onViewCreated$1 method.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.view.View;

final class FroggeeConnectClickListener implements View.OnClickListener {
    private final FroggeeConnectFragment fragment;

    public FroggeeConnectClickListener(FroggeeConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.lambda$onViewCreated$1(v);
    }
}
