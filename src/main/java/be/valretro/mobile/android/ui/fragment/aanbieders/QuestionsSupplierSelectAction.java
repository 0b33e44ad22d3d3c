/*
 * Forwards each emitted Supplier to a handler on the held AanbiedersQuestionsFragment that differs
 * from the one QuestionsSupplierAction calls. The Object field is cast on every call.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.model.Supplier;

import rx.functions.Action1;

final class QuestionsSupplierSelectAction implements Action1 {
    private final Object fragment;

    public QuestionsSupplierSelectAction(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object o) {
        ((AanbiedersQuestionsFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersQuestionsFragment_lambda$1((Supplier)o);
    }
}
