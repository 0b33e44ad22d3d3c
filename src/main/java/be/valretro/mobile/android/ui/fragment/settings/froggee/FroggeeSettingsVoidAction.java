/*
 * Action1 that casts each emission to Void and passes it to FroggeeSettingsFragment's
 * lambda$observeIdentify$6; since Void has no instances, any item passing the cast is null.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import rx.functions.Action1;

final class FroggeeSettingsVoidAction implements Action1 {
    private final FroggeeSettingsFragment fragment;

    public FroggeeSettingsVoidAction(FroggeeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeIdentify$6((Void) o);
    }
}
