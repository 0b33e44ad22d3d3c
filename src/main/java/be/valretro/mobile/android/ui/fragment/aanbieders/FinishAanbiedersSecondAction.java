/*
 * Routes each emission to a different AanbiedersFinishFragment handler than FinishAanbiedersAction
 * does, passing the Aanbieders fixed at construction and the Void-typed signal value. Both stored
 * fields are Object and are cast on every call.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.system.questions.Aanbieders;

import rx.functions.Action1;

final class FinishAanbiedersSecondAction implements Action1 {
    private final Object fragment;
    private final Object aanbieders;

    public FinishAanbiedersSecondAction(final Object fragment, final Object aanbieders) {
        this.fragment = fragment;
        this.aanbieders = aanbieders;
    }

    @Override
    public void call(final Object o) {
        ((AanbiedersFinishFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersFinishFragment_lambda$1((Aanbieders)this.aanbieders, (Void)o);
    }
}
