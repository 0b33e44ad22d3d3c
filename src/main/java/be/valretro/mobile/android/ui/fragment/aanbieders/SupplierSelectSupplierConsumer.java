/*
 * Sends each Supplier accepted by this IConsumer to a handler on the held
 * AanbiedersSupplierSelectFragment. The argument and the stored fragment are cast on each call, so
 * wrong types throw ClassCastException then.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.util.IConsumer;

final class SupplierSelectSupplierConsumer implements IConsumer {
    private final Object fragment;

    public SupplierSelectSupplierConsumer(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object o) {
        ((AanbiedersSupplierSelectFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersSupplierSelectFragment_mthref_0((Supplier)o);
    }
}
