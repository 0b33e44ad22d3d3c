/*
 * Rx Action1 that forwards each emission to MainActivity.onServiceLocationSelected along with the
 * fragment captured at construction. The emitted item is cast to Void, so only null gets through
 * without a ClassCastException.
 */
package be.valretro.mobile.android.ui.activity;

import be.valretro.mobile.android.ui.fragment.MainFragment;

import rx.functions.Action1;

final class MainActivityFragmentAction implements Action1 {
    private final Object activity;
    private final Object fragment;

    private void invoke(Object ignored) {
        ((MainActivity) activity).onServiceLocationSelected((MainFragment) fragment, (Void) ignored);
    }

    @Override
    public void call(Object ignored) {
        invoke(ignored);
    }

    public MainActivityFragmentAction(Object activity, Object fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
