/*
 * Routes each Throwable passed to this Action1 to a handler on the held AanbiedersFinishFragment;
 * any non-Throwable value fails the cast.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import rx.functions.Action1;

final class FinishErrorAction implements Action1 {
    private final Object fragment;

    public FinishErrorAction(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object o) {
        ((AanbiedersFinishFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersFinishFragment_mthref_0((Throwable)o);
    }
}
