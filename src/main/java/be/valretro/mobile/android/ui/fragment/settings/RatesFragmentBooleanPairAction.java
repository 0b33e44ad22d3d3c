/*
 * Calls the RatesFragment given at construction with two Booleans: one captured when the action
 * was built and one taken from each emission.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentBooleanPairAction implements Action1 {
    private final Object fragment;
    private final Object capturedFlag;

    /**
     * Argument order matters: the captured flag goes first and the emitted value second.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$6((Boolean)this.capturedFlag, (Boolean)object);
    }

    public RatesFragmentBooleanPairAction(Object object, Object object2) {
        this.fragment = object;
        this.capturedFlag = object2;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
