/*
 * Hands each List emitted to this Action1 to a handler on the held
 * AanbiedersSupplierSelectFragment. The list is passed raw, with no element type checked here.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import java.util.List;

import rx.functions.Action1;

final class SupplierListAction implements Action1 {
    private final Object fragment;

    public SupplierListAction(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object o) {
        ((AanbiedersSupplierSelectFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersSupplierSelectFragment_lambda$3((List)o);
    }
}
