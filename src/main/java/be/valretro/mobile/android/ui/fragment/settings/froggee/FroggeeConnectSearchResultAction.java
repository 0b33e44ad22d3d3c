/*
 * Action1 that casts each emission to FroggeeSearcher.FroggeeSearchResult and delivers it to
 * FroggeeConnectFragment's lambda$observeSearch$2, letting a search result stream drive the
 * fragment.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;

import rx.functions.Action1;

final class FroggeeConnectSearchResultAction implements Action1 {
    private final FroggeeConnectFragment fragment;

    public FroggeeConnectSearchResultAction(FroggeeConnectFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeSearch$2((FroggeeSearcher.FroggeeSearchResult) o);
    }
}
