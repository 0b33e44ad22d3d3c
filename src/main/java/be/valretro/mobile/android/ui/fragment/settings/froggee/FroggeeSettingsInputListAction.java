/*
 * Binds a FroggeeInput given at construction to each List emitted by an Rx stream and calls
 * FroggeeSettingsFragment's lambda$observeInputList$4 with that input and the list.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;

import java.util.List;

import rx.functions.Action1;

final class FroggeeSettingsInputListAction implements Action1 {
    private final FroggeeSettingsFragment fragment;
    private final FroggeeInput input;

    public FroggeeSettingsInputListAction(FroggeeSettingsFragment fragment, FroggeeInput input) {
        this.fragment = fragment;
        this.input = input;
    }

    public final void call(Object list) {
        fragment.lambda$observeInputList$4(input, (List) list);
    }
}
