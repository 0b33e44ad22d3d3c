/*
 * Stateless Action1 that casts each emitted value to Boolean and forwards it to HomeFragment's
 * static onBooleanReceived.
 */
package be.valretro.mobile.android.ui.fragment.home;

import rx.functions.Action1;

final class HomeFragmentBooleanAction implements Action1 {
    @Override
    public final void call(Object p0) {
        HomeFragment.onBooleanReceived((Boolean) p0);
    }
}
