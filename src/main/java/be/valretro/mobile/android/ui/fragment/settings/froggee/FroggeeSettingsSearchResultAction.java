/*
 * Action1 that casts each emission to FroggeeSearcher.FroggeeSearchResult and delivers it to
 * FroggeeSettingsFragment's lambda$observeSearch$1; a differently typed item fails the cast with
 * ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;

import rx.functions.Action1;

final class FroggeeSettingsSearchResultAction implements Action1 {
    private final FroggeeSettingsFragment fragment;

    public FroggeeSettingsSearchResultAction(FroggeeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeSearch$1((FroggeeSearcher.FroggeeSearchResult) o);
    }
}
