/*
 * Passes a SwipeRefreshLayout refresh gesture to the held AanbiedersSupplierSelectFragment by
 * calling the no-argument handler it runs on refresh. The stored Object must be that fragment
 * type, or onRefresh throws.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.support.v4.widget.SwipeRefreshLayout;

final class SupplierSelectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object fragment;

    public SupplierSelectRefreshListener(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((AanbiedersSupplierSelectFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersSupplierSelectFragment_mthref_1();
    }
}
