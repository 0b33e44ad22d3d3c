/*
 * Delivers each emitted ConfirmationDialog.Result to the ExpertModeFragment given at construction,
 * along with the index captured when this action was created.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class ExpertModeFragmentResultAction implements Action1 {
    private final int index;
    private final Object fragment;

    /**
     * Both casts happen on every call, so an emission that is not a ConfirmationDialog.Result
     * throws ClassCastException before the fragment is reached.
     */
    private final void invoke(Object object) {
        ((ExpertModeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_ExpertModeFragment_lambda$3(this.index, (ConfirmationDialog.Result)object);
    }

    public ExpertModeFragmentResultAction(int n, Object object) {
        this.index = n;
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
