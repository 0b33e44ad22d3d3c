/*
 * Action1 that casts each emission to Boolean and passes it to FroggeeListFragment's
 * lambda$setRefreshing$3; a differently typed item fails the cast.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import rx.functions.Action1;

final class FroggeeListBooleanAction implements Action1 {
    private final FroggeeListFragment fragment;

    public FroggeeListBooleanAction(FroggeeListFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        this.fragment.lambda$setRefreshing$3((Boolean) obj);
    }
}
