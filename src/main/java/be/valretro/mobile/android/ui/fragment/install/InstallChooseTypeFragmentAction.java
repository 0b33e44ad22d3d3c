/*
 * Forwards each emission to InstallChooseTypeFragment.onLoadHome; only the fragment reference is
 * stored.
 */
package be.valretro.mobile.android.ui.fragment.install;

import rx.functions.Action1;

final class InstallChooseTypeFragmentAction implements Action1 {
    private final Object fragment;

    /**
     * The emitted value goes through as Object with no cast, so only onLoadHome checks its type.
     */
    private final void invoke(Object object) {
        ((InstallChooseTypeFragment) this.fragment).onLoadHome(object);
    }

    public InstallChooseTypeFragmentAction(Object object) {
        this.fragment = object;
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        invoke(object);
    }
}
