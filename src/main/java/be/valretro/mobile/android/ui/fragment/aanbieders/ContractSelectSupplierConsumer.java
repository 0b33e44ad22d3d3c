/*
 * Hands each Supplier given to this IConsumer to a handler on the held
 * AanbiedersContractSelectFragment. The fragment is stored as Object and cast on every accept, so
 * a non-Supplier argument or another fragment type throws ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.util.IConsumer;

final class ContractSelectSupplierConsumer implements IConsumer {
    private final Object fragment;

    public ContractSelectSupplierConsumer(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object o) {
        ((AanbiedersContractSelectFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersContractSelectFragment_mthref_0((Supplier)o);
    }
}
