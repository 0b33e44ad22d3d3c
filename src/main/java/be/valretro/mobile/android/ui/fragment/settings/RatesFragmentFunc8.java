/*
 * Turns each Void signal into whatever a static RatesFragment method returns; it holds no state
 * and no fragment reference.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Func1;

final class RatesFragmentFunc8 implements Func1 {
    private final Object invoke(Object object) {
        return RatesFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$8((Void)object);
    }

    public RatesFragmentFunc8() {
    }

    @Override
    public final Object call(Object object) {
        return this.invoke(object);
    }
}
