/*
 * Passes a SwipeRefreshLayout refresh gesture to the held AanbiedersContractSelectFragment by
 * calling the handler it runs on refresh. The stored Object is cast on each refresh, so it must be
 * that fragment type.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import android.support.v4.widget.SwipeRefreshLayout;

final class ContractSelectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object fragment;

    public ContractSelectRefreshListener(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((AanbiedersContractSelectFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersContractSelectFragment_mthref_1();
    }
}
