/*
 * Orders Supplier objects by delegating to a static comparison on
 * AanbiedersContractSelectFragment. It holds no state, and both arguments must be Supplier or the
 * cast throws.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.model.Supplier;

import java.util.Comparator;

final class ContractSelectSupplierComparator implements Comparator {
    @Override
    public int compare(final Object o, final Object o2) {
        return AanbiedersContractSelectFragment._lambda$_be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersContractSelectFragment_lambda$4((Supplier)o, (Supplier)o2);
    }
}
