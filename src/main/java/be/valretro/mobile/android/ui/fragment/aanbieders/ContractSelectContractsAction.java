/*
 * Forwards each value emitted to this RxJava Action1 to the held AanbiedersContractSelectFragment
 * as Contracts; both casts happen on each call, so a wrong type fails then, not at construction.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.model.Contracts;

import rx.functions.Action1;

final class ContractSelectContractsAction implements Action1 {
    private final Object fragment;

    public ContractSelectContractsAction(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object o) {
        ((AanbiedersContractSelectFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersContractSelectFragment_lambda$3((Contracts)o);
    }
}
